/*
 * Request parameters for checking a device by IMEI; the constructor presets the language and app
 * number.
 */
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
    	// Each new instance asks a fresh ToolsClass for the language code.
    	this.Language = new ToolsClass().GetLanguage();
    	this.AppId = "61";
    }
}
