package com.QuavaTia;

import java.util.List;

/**
* 设备列表项模型
*/
public class DeviceListForGroupReturnModelListModel {

	/** 设备总数统计对象 */
	public DeviceListForStatInfo StatInfo;

	/** 设备列表 */
	public List<DeviceListForGroupListModel> DeviceList;

}
