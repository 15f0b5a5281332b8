/*
 * Alarm-refresh result: last refresh time and total count.
 */
package com.QuavaTia;

public class RefreshAlarmResultModel {

	/** 最后一次刷新时间 */
	public String LastTime;
	/** 总数 */
	public int Total;
}
