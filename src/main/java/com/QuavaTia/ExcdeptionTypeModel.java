/*
 * Request for exception categories; only the token, language and app number are sent.
 */
package com.QuavaTia;

import com.RalveTra.ToolsClass;

/**
* 获取异常分类信息入参
*/

public class ExcdeptionTypeModel 
{
	/**
	 * POST通用参数 － 用户登录Token
	 */
	public String Token = "";
	/**
	 * POST通用参数 － 语言代码（默认：cn，如de-DE/cn）
	 */
	public String Language;
	/**
	 * POST通用参数 － 应用编号
	 */
	public String AppId;
	
	/**
	 * Token starts empty, not null.
	 */
	public ExcdeptionTypeModel()
	{
		this.Language = new ToolsClass().GetLanguage();
		this.AppId = "61";
	}
}
