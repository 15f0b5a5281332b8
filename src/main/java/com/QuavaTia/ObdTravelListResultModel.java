package com.QuavaTia;

import java.util.ArrayList;
import java.util.List;

/**
* 获取ODB行程列表返回实体类
*/

public class ObdTravelListResultModel {

	/** 行程项列表 */
	public List<ObdTravelListModel> Items = new ArrayList<ObdTravelListModel>();
}
