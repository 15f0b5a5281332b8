/*
 * Data object for appAddFence; Long, Lati and Radius are omitted while null.
 */
package com.ixvino.model;

public class GeofenceRequestModel {

    public String Sid = "";
    public String sChar = "";
    public String Long;
    public String Lati;
    public String Radius;
}
