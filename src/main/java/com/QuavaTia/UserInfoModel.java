package com.QuavaTia;

/**
* 用户信息实体
*/
public class UserInfoModel {

	/** 用户名 */
	public String Username = "";
}
