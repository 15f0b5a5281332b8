package com.QuavaTia;

/**
* 获取用户信息返回实体
*/
public class UserInfoReturnModel {

	/** 用户信息 */
	public UserInfoModel Result;

	/** 状态 */
	public int Status = -1;
}
