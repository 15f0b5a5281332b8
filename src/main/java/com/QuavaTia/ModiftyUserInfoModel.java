package com.QuavaTia;

import com.RalveTra.ToolsClass;

/**
* 更新用户信息入参实体
*/
public class ModiftyUserInfoModel 
{

	/** 用户账号 */
	public int UserId = -1;
	/** 用户名 */
	public String Username = "";

	/** 用户邮箱 */
	public String Email = "";

	/** 用户地址 */
	public String Address = "";

	/** 用户头像访问地址 */
	public String Avatar = "";

	/** 手机号 */
	public String CellPhone = "";

	/** SIM卡号 */
	public String Sim = "";

	/** 通用参数 － 用户登录Token */
	public String Token = "";

	/** 通用参数 － 语言代码（默认：cn，如de-DE/cn） */
	public String Language;

	/** 通用参数 － 应用编号 */
	public String AppId;
	
	public ModiftyUserInfoModel() {
		this.Language = new ToolsClass().GetLanguage();
		this.AppId = "61";
	}
}
