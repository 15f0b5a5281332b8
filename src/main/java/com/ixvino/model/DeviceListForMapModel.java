/*
 * Data object for appDeviceLocationInfo, holding only DevSN and Sid.
 */
package com.ixvino.model;

public class DeviceListForMapModel {
    public String DevSN;
    public String Sid;
}
