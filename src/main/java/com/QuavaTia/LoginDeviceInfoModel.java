package com.QuavaTia;

/**
* 登录设备信息实体类
*/

public class LoginDeviceInfoModel 
{
	/** 设备信息项 */
	public DeviceInfoModel Item;
	/** 访问鉴权Token */
	public String AccessToken = "";
	/** 状态代码 */
	public int State = -1;
	/**
	 * 登录请求类型，0为手机验证码登录;1普通登录;
	 */
	public int LoginType = -1;
}
