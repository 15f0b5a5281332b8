/*
 * Public fields that appModfiyPwd serializes with Gson as its data object.
 */
package com.ixvino.model;

public class ChangePasswordRequestModel {
    public String Sid;
    public String Pwd = "";
    public String newPwd = "";


}
