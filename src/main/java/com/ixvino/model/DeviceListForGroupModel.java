/*
 * Data object for appDeviceList; defaults are page 1, limit 15, children 1 and sleep 0.
 */
package com.ixvino.model;

public class DeviceListForGroupModel {
    public String Sid;
    public int children = 1;

    public int page = 1;
    public int limit = 15;

    public int sleep = 0;
    public String status = null;
    public String key = null;
    public int group_id;
}
