/*
 * Request for a device's OBD trip list over a Start to End time range, with map type taken from
 * Constant.MapType and language and app number preset.
 */
package com.QuavaTia;

import com.RalveTra.Constant;
import com.RalveTra.ToolsClass;

public class ObdTravelListGetModel {

	/** 通用参数 － 用户登录Token */
	public String Token;

	/** 通用参数 － 语言代码（默认：cn，如de-DE/cn） */
	public String Language;

	/** 通用参数 － 应用编号 */
	public String AppId;

	/** 结果数据类型，Baidu-百度； T-图吧 */
	public String MapType = Constant.MapType;

	/** 开始时间，格式yyyyMMddHHmm或yyyyMMddHHmmss */
	public String Start;

	/** 结束时间，格式yyyyMMddHHmm或yyyyMMddHHmmss */
	public String End;

	/** 设备编号 */
	public int DeviceId;
	
	public ObdTravelListGetModel()
	{
		this.Language = new ToolsClass().GetLanguage();
		this.AppId = "61";
	}
	
}
