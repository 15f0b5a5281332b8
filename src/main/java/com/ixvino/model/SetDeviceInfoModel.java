/*
 * Data object for appModfiyDeviceInfo; Err is written too whenever it is non-null.
 */
package com.ixvino.model;

public class SetDeviceInfoModel {
    public String Sid = "";
    public String DevSN = "";
    public String Name = "";

    public String Err;
}
