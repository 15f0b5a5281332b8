/*
 * Public fields that appAddDevice serializes with Gson as its data object.
 */
package com.ixvino.model;

public class AddDeviceModel {
    public String Sid = "";
    public String PWD = "";
    public String sChar = "";
}
