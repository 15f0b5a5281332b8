/*
 * Request body that lists the ids of the geofences to delete.
 */
package com.QuavaTia;

//　删除围栏实体
public class DelGeoFenceModel {
    public String[] ids;
}
