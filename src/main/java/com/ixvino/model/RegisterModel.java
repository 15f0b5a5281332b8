/*
 * Data object for appRegister; all six String fields default to "".
 */
package com.ixvino.model;

public class RegisterModel {
    public String DevGroup = "";
    public String DevSN = "";
    public String DevPwd = "";
    public String NewGroup = "";
    public String UserName = "";
    public String Pwd = "";
}
