package com.QuavaTia;

import com.RalveTra.ToolsClass;

/**
* 找回密码入参底层
*/
public class FindPasswordModel {

	/** POST通用参数 － 用户登录Token */
	public String Token;

	/** POST通用参数 － 语言代码（默认：cn，如de-DE/cn） */
	public String Language;

	/** POST通用参数 － 应用编号 */
	public String AppId;
	
	/** 用户名 */
	public String Username;
	
	/** 邮箱 */
	public String Email;
	
	public FindPasswordModel()
	{
		this.Language = new ToolsClass().GetLanguage();
		this.AppId = "61";
	}
}
