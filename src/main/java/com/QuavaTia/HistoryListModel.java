package com.QuavaTia;

public class HistoryListModel 
{
	/** 定位点类型 */
	public int PosType;

	/** 经度 */
	public double Long;

	/** 纬度 */
	public double Lati;

	/** 方向（即Heading）  */
	public String Direct;

	/** 速度（km/h） */
	public float Speed;

	/** 时间 */
	public String Time;

	/** 地址 */
	public String Address;
}
