package com.QuavaTia;

import java.util.List;

/**
* 获取车辆列表 返回结果模型
*/
public class CarListResultModel {

	/** 当前页码 */
	public int page;

	/** 总记录数 */
	public int total;

	/** 每页显示数条数 */
	public int limit;

	/** 车辆列表 */
	public List<CarInfoModel> data;

}
