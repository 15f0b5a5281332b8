package com.QuavaTia;

import java.util.ArrayList;
import java.util.List;

/**
* 单次行程油耗信息
*/
public class TravelOilDataModel {

	/** 每一个百公里轨迹中的耗油信息 */
	public List<SingleTravelFuelConsumptionModel> Items = new ArrayList<SingleTravelFuelConsumptionModel>();
}
