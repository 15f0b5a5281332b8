/*
 * Request for user info by UserId or third-party ID and type, with language and app number preset.
 */
package com.QuavaTia;

import com.RalveTra.ToolsClass;

/**
* 获取用户信息入参实体
*/
public class SetUserInfoModel {

	/** 用户帐号 */
	public int UserId = -1;

	/** 第三方账号ID */
	public String ThirdID = "";

	/** 第三方登录方式，0微信，1qq */
	public int ThirdType = -1;

	/** 通用参数－用户登录Token */
	public String Token = "";
	
	public String Language;
	
	public String AppId;
	
	public SetUserInfoModel() {

		this.Language = new ToolsClass().GetLanguage();
		this.AppId = "61";
	}

}
