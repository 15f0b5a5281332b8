/*
 * Data object for appAlarmList; page defaults to 1 and limit to 30.
 */
package com.ixvino.model;

public class ExcdeptionListWhitoutCodeModel {

    public String Sid = "";
    public String imei = "";
    public int page = 1;
    public int limit = 30;

}
