package com.QuavaTia;

/**
* 设备信息
*/

public class DeviceInfoModel 
{
	/**
	 * 设备ID
	 */
	public int DeviceId;
	/**
	 * 设备名称
	 */
	public String DeviceName;
	/**
	 * 设备登录名称
	 */
	public String LoginName;
	/**
	 * 设备时区
	 */
	public String Timezone;
}
