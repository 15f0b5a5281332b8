/*
 * Request for deleting alarm messages by the ids in Ids.
 */
package com.QuavaTia;

import com.RalveTra.ToolsClass;

/**
* 消息中心告警信息删除入参实体
*/
public class DeleteAlarmMsgModel 
{

	/** POST通用参数 － 用户登录Token */
	public String Token ;

	/** POST通用参数 － 语言代码（默认：cn，如de-DE/cn） */
	public String Language;

	/** POST通用参数 － 应用编号  */
	public String AppId ;

	/** 被删除的消息ID列表（vc格式：告警id数组；如：id=(1,2,3..) */
	public String Ids;

	/**
	 * Presets Language and AppId; Token and Ids stay null until set.
	 */
	public DeleteAlarmMsgModel()
	{
		this.Language = new ToolsClass().GetLanguage();
		this.AppId = "61";
	}
}
