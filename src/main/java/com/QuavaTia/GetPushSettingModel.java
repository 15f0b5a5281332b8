package com.QuavaTia;

/**
* 获取推送设置入参实体
*/
public class GetPushSettingModel
{
	/** 通用参数 － 用户编号 */
	public int Id;
	
	/** 通用参数 － 用户登录类型 */
	public int LoginType;
	
	/** 通用参数 － 用户登录Token */
	public String Token;
	
}
