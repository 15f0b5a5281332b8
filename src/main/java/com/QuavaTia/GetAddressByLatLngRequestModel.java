/*
 * Reverse-geocoding request: coordinates, token and language as strings, all defaulting to empty.
 */
package com.QuavaTia;

//获取地址的Request
public class GetAddressByLatLngRequestModel {
    public String Lat = "";
    public String Lng = "";
    public String Token = "";
    public String Language = "";
}
