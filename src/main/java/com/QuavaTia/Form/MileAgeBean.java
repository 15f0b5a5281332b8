package com.QuavaTia.Form;

import java.util.Date;

/**
 * 每日里程 (cmd 95 data.mileages[]), read by fastjson
 */
public class MileAgeBean {
    /** 日期，"yyyy-MM-dd" 或毫秒 */
    public Date reportTime;
    /** 里程，公里 */
    public double mileage;
}
