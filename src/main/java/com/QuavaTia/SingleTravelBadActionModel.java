package com.QuavaTia;

/**
* 单次行程数据 不良驾驶行为 实体模型
*/
public class SingleTravelBadActionModel {

	/** 急加速 */
	public float FastAccelerate;

	/** 急变道 */
	public float FastLaneChanging;

	/** 急减速 */
	public float UrgentRefueling;

	/** 不良驾驶（统计） */
	public float TotalBadAction;

}
