package com.QuavaTia.Form;

/**
 * 停车记录 (cmd 96 data.stops[]), read by fastjson
 */
public class ParkingBean {
    /** 开始时间，秒 */
    public long startTime;
    /** 结束时间，秒 */
    public long endTime;
    public double lat;
    public double lon;
    /** 地址，空时点击查询 */
    public String address;
}
