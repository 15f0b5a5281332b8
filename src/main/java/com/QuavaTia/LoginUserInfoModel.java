package com.QuavaTia;

/**
* 登录用户实体类
*/

public class LoginUserInfoModel 
{
	/** 获取用户信息项 */
	public UserInfoModel Result;
	/** 错误消息 */
	public String ErrorMessage = "";
	/**
	 * 状态 和错误码Err，二者同效，如: 0 为成功获取 其他为非零错误
	 */
	public int Status = -1;
}
