package com.QuavaTia;

/**
* 用户信息实体
*/
public class UserInfoModel {

	/** 用户名 */
	public String Username = "";

	/** 用户邮箱 */
	public String Email = "";

	/** 用户地址 */
	public String Address = "";

	/** 手机号 */
	public String CellPhone = "";
}
