package com.QuavaTia;

/**
* 绑定设备入参实体
*/
public class SetEditDeviceModel 
{
	/**
	 * 设备IMEI
	 */
	public String DeviceNumber;
	/**
	 * 设备名称
	 */
	public String DeviceName = null;
	/**
	 * 车辆ID
	 */
	public String VehicleId = null;
	
}
