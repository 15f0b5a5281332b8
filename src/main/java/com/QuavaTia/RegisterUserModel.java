package com.QuavaTia;

/**
* 用户注册提交实体
*/
public class RegisterUserModel {

	/** 注册用户信息 */
	public UserInfoModel User;
}
