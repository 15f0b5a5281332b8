/*
 * Alarm-refresh response pairing a status with its result.
 */
package com.QuavaTia;

public class RefreshAlarmReturnModel {

	/** 刷新告警返回状态 */
	public int Status;
	/** 刷新告警返回结果 */
	public RefreshAlarmResultModel Result;
}
