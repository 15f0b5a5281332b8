package com.QuavaTia;

/**
* 保存推送设置实体类
*/
public class SavePushSettingModel 
{
	
	
	/** 是否允许推送 */
	public boolean IsPush = true;

	/** 响铃 */
	public boolean Sound = true;

	/** 震动 */
	public boolean Shock = true;

	/** 全天推送(0:全天推送,1:时间段推送) */
	public boolean AllDayPush = true;

	/** 如果选择时间段推送，时间段的开始 "08:00" */
	public String StartTime = "08:00";

	/** 如果选择时间段推送，时间段的结束 "22:00" */
	public String EndTime = "22:00";

	/** 用户编号 */
	public int Id;

	/** 用户登录类型 */
	public int LoginType;

	/** 用户登录Token */
	public String Token;

	/** 客户端编号  1000手机端推送 1001盒子端推送 1002盒子端开启报警分类型推送功能 1003手机端开启报警分类型推送功能 */
	public int Client;

}
