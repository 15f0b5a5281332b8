package com.QuavaTia;

import java.util.ArrayList;

/**
* 绑定围栏入参
*/

public class GeofenceBindModel 
{
	/**
	 * 围栏id
	 */
	public String FenceId;
	/**
	 * 设备IMEI列表
	 */
	public ArrayList<String> DeviceNumbers;
	/**
	 * 围栏 报警类型
	 */
	public int AlarmType = 0;
}
