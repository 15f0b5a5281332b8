package com.QuavaTia;

/**
* 设备列表项模型
*/
// 设备列表数据项
public class DeviceListForGroupListModel {

	/** 设备识别码 */
	public int MemID;

	/** 设备名称 */
	public String DevName;

	/** 速度 */
	public float Speed;

	/** 方向 */
	public int Direct;

	/** 报警次数 */
	public int IsAlarm;

	/** 今日时长 */
	public int TimeCount;

	/** 车辆状态 {1:在线;0:离线} */
	public int Status;

	/** 停止时间 */
	public int StopTime;

	/** 首字母 */
	public String sChar;

	public String model = "";

	/** 版本 */
	public String version;
}
