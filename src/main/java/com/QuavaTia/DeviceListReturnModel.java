/*
 * Device list response pairing a status code with a DeviceListModel result.
 */
package com.QuavaTia;

import com.galneRex.DeviceListModel;

public class DeviceListReturnModel {

	/** 获取设备列表返回状态 */
	public int Status=0;

	/** 获取设备列表返回结果 */
	public DeviceListModel Result;
}
