/*
 * Serializable geofence record with name, alarm and fence types, enabled flag, id and data; its
 * strings default to empty.
 */
package com.QuavaTia;

import java.io.Serializable;

public class GeoFenceModel implements Serializable{

    /** 围栏名称 */
    public String FenceName ="";

    /** 围栏产生的告警类型 */
    public int AlarmType = 0;
    /**
     * Display text beside AlarmType.
     */
    public String AlarmTypeText = "";

    /** 围栏类型 */
    public int FenceType = 0;
    /**
     * Display text beside FenceType.
     */
    public String FenceTypeText = "";

    /** 围栏是否在该设备上启用 */
    public Boolean IsEnabled = false;

    /**
    * 围栏id
    */

    public String Id="";

    /** 围栏数据 */
    public String FenceData="";


}
