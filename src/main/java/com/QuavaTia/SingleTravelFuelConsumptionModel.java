package com.QuavaTia;

/**
* 单次行程中每一个百公里轨迹中的耗油信息
*/

public class SingleTravelFuelConsumptionModel {

	/** 速度（km/h） */
	public float Speed;

	/** 油耗（升／百公里） */
	public float Oil;

	/** 时间（一百公里的时间） */
	public String Time;
}
