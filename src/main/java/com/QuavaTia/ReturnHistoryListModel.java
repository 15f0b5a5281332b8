package com.QuavaTia;

/**
* 历史轨迹回放返回实体
*/

public class ReturnHistoryListModel 
{

	/** 返回状态（同Err） */
	public int Status;

	/** 返回结果 */
	public HistoryListResultModel Result;
}
