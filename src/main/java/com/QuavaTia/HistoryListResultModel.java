/*
 * Track-playback page: error code, paging counters, track points and the LastTime key for the
 * final point.
 */
package com.QuavaTia;

import java.util.ArrayList;

/**
* 历史轨迹回放返回结果实体
*/

public class HistoryListResultModel {

	/** 错误码 */
	public int Err;

	/** 总记录数 */
	public int total;

	/** 每页显示条数 */
	public int limit;

	/** 当前页码 */
	public int page;

	/** 历史轨迹列表 */
	public ArrayList<HistoryListModel> result;

	/** 历史轨迹最后一个点获取的Key */
	public String LastTime="";

	@Override
	public String toString() {

		// A null result prints as count 0 instead of throwing.
		return "Err "+Err+" total "+total+" page "+page+" LastTime "+LastTime+" result Count "+(result == null ? 0 : result.size());
	}
}
