package com.QuavaTia;

/**
* 单次行程实体模型
*/
public class SingleTravelModel {

	/** 行程（具体轨迹点数据）信息 */
	public SingleTravelTrackModel TravelTrack;

	/** 此次行程油耗信息 */
	public TravelOilDataModel TravelOilData;

	/** 此次行程不良驾驶行为信息 */
	public SingleTravelBadActionModel DabAction;

	/** 此次行程基本行驶信息 */
	public SingleTravelTravelInfoModel TravelInfo;

}
