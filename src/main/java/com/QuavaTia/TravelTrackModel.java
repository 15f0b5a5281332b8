package com.QuavaTia;

/**
* 单次行程轨迹点
*/
public class TravelTrackModel {

	/** 纬度 */
	public String Lat;

	/** 经度 */
	public String Lng;
}
