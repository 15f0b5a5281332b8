package com.QuavaTia.Form;

/**
 * 报警记录 (cmd 97), read by fastjson
 */
public class FormWarnBean {
    /** 报警类型 */
    public int warn_type;
    /** 报警时间，秒 */
    public long warnTime;
    public double lat;
    public double lon;
    /** 地址，空时点击查询 */
    public String address;
}
