package com.QuavaTia;

import com.RalveTra.Constant;
import com.RalveTra.ToolsClass;

/**
* 获取单次行程入参实体
*/
public class SingleTravelGetModel {

	/** POST通用参数 － 用户登录Token */
	public String Token;

	/** POST通用参数 － 语言代码（默认：cn，如de-DE/cn） */
	public String Language;

	/** POST通用参数 － 应用编号 */
	public String AppId;

	/** 结果数据类型，Baidu-百度； T-图吧 */
	public String MapType = Constant.MapType;

	/** 开始时间，格式yyyyMMddHHmm或yyyyMMddHHmmss */
	public String Start;

	/** 结束时间，格式yyyyMMddHHmm或yyyyMMddHHmmss */
	public String End;

	/** 设备编号 */
	public int DeviceId;

	/** 行程编号，根据历史行程列表返回该行程对应的TravelId来获取该行程 */
	public int TravelId;

	/** 最大行程数 */
	public int MaxCount = 50;

	public SingleTravelGetModel() {
		this.Language = new ToolsClass().GetLanguage();
		this.AppId = "61";
	}
}
