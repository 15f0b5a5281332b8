package com.QuavaTia;

import com.RalveTra.ToolsClass;

/**
* 检查设备入参实体
*/

public class CheckDeviceModel 
{
	/**
	 * 用户登录Token
	 */
    public String Token;
    /**
	 * 设备IMEI
	 */
    public String IMEI;
	/**
	 * 语言代码（默认：cn，如de-DE/cn）
	 */
    public String Language;
	/**
	 * 应用编号
	 */
    public String AppId;
    
    public CheckDeviceModel()
    {
    	ToolsClass T_Tools = new ToolsClass();
    	this.Language = T_Tools.GetLanguage();
    	this.AppId = "61";
    }
}
