package com.QuavaTia;

/**
* 登录入参实体
*/
public class LoginModel  
{
	/** 登录用户帐号 */
	public String Username = "";
	/** 登录用户密码 */
	public String Password = "";
	/**
	 * 登录用户类型，0普通用户;1携行人员;3单设备用户;4轨迹用户,
	 */
	public int UserType = 0;
}
