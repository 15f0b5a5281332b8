package com.QuavaTia.Form;

/**
 * 每日里程 (cmd 95 data.mileages[]), read by fastjson
 */
public class MileAgeBean {
    /** 日期，毫秒 */
    public long reportTime;
    /** 里程，公里 */
    public double mileage;
}
