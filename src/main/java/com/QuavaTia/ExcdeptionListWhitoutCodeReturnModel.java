/*
 * Paged exception-record response: records, error code, paging counters and a count.
 */
package com.QuavaTia;

import java.util.ArrayList;

public class ExcdeptionListWhitoutCodeReturnModel {
	
	public ArrayList<ExcdeptionListModel> result;
	public int Err;
	public int total;
	public int limit;
	public int page;
	
	/** 数量 */
	public int Count;
}
