/*
 * Geofence list response; Result starts as an empty list, not null.
 */
package com.QuavaTia;

import java.util.ArrayList;
import java.util.List;

//获取围栏列表的Return
public class GeofenceListReturnModel {
    public List<GeoFenceModel> Result = new ArrayList<GeoFenceModel>();
}
