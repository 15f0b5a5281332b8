/*
 * Data object for appCommandList; version is left out of the JSON while null.
 */
package com.ixvino.model;

public class SetCommandModel {

    public String Sid;

    public String imei;

    public String version;
}
