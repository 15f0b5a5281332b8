/*
 * Shared constants: string keys whose values match their own names, and request timings in
 * milliseconds.
 */
package com.RalveTra.Form;

public class Keys {

	public static final String WX_Key = "YOUR_WX_APP_ID";

	/**
	 * 界面传输的信息，统一使用这个值
	 */
	public static final String Intent_Data = "Intent_Data";
	/**
	 * 设备、用户、车牌号、标题等名字
	 */
	public static final String Intent_Title = "Intent_Title";

	public static final String Local_Agreement = "Local_Agreement";

	public static final String Local_Account = "Local_Account";

	public static final String Local_User = "Local_User";
	public static final String Local_LastPosition = "Local_LastPosition";



	/**
	 * Values are 1000 times a number of seconds: a 30 s timeout and a 10 s delay.
	 */
	public static final int Request_TimeOut = 1000 * 30;
	public static final int Request_DelayTime = 1000 * 10;
	/**
	 * 监控刷新时间
	 */
	public static final int Request_MonitorRefresh = 1000 * 30;  
	/**
	 * 跟踪页刷新时间
	 */
	public static final int Request_TrackRefresh = 1000 * 5;
  

}
