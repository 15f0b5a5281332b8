package com.QuavaTia;

/**
* ODB行程项
*/
public class ObdTravelListModel {
	/** 行程编号 */
	public int TravelId;

	/** 开始时间，格式yyyy-MM-dd HH:mm:ss */
	public String StartTime;

	/** 结束时间，格式yyyy-MM-dd HH:mm:ss */
	public String EndTime;

	/** 距离（公里） */
	public String Distance;

	/** 开始纬度 */
	public String StartLat;

	/** 开始经度 */
	public String StartLng;

	/** 结束纬度 */
	public String EndLat;

	/** 结束经度 */
	public String EndLng;

	/** 开始纬度(偏移) */
	public String StartOLat;

	/** 开始经度（偏移） */
	public String StartOLng;

	/** 结束纬度（偏移） */
	public String EndOLat;

	/** 结束经度（偏移） */
	public String EndOLng;

	/** 开始地址 */
	public String StartAddress;

	/** 结束地址 */
	public String EndAddress;

	
}
