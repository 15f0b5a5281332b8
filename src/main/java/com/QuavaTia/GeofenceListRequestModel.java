/*
 * Request for the geofences of one device, keyed by DeviceNumber.
 */
package com.QuavaTia;

//获取围栏列表的Request
public class GeofenceListRequestModel {
    public String DeviceNumber = "";
}
