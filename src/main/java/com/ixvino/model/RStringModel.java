/*
 * Same shape as RBaseModel, but errCode and data are both plain Strings.
 */
package com.ixvino.model;

public class RStringModel {

    public String cmd;
    public String errCode;
    public String data;
}
