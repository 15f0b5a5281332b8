package com.QuavaTia;

import com.RalveTra.ToolsClass;

/**
* 获取服务提供商入参模型
*/
public class SetServiceProviderModel 
{
	/** POST通用参数 － 用户登录Token */
	public String Token;
	/** POST通用参数 － 语言代码（默认：cn，如de-DE/cn） */
	public String Language;
	/** POST通用参数 － 应用编号(服务类型) */
	public String AppId;
	/** POST通用参数 － 用户编号 */
	public int Id;
	/** POST通用参数 － 用户类型（0:普通用户 1:携行用户 2:组织用户 3:设备车辆 4:轨迹用户 5:经销商用户 6:代理商用户 7:设备用户 8:子用户） */
	public int LoginType;
	
	public SetServiceProviderModel()
	{
		this.Language = new ToolsClass().GetLanguage();
		this.AppId = "61";
	}
}
