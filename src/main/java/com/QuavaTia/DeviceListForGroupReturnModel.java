/*
 * Paged device list response with paging counters, items and a vehicle total.
 */
package com.QuavaTia;

import java.util.List;

public class DeviceListForGroupReturnModel {

	public int page = 0;

	public int total = 0;

	public int limit = 0;

	/** 设备列表 */
	public List<DeviceListForGroupListModel> result;

	/** 车辆总数 */
	public int nCount = 0;
}
