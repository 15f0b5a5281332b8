/*
 * Data object for appAddress; lat and lon go out as JSON numbers.
 */
package com.ixvino.model;

public class GetAddressModel {
    public String Sid;
    public String imei;
    public double lat;
    public double lon;

}
