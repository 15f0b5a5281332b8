package com.QuavaTia;

/**
* 保存推送设置返回实体
*/

public class ReturnSavePushSettingModel 
{

	/** 推送设置实体 */
	public SavePushSettingModel Item;
}
