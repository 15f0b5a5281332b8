package com.QuavaTia;

public class GetDeviceInfoModel 
{
	/** 设备ID */
	public String DeviceId;
	/** 设备名称 */
	public String DeviceName;
	/** 设备IMEI */
	public String DeviceNumber;
	/** 车辆ID */
	public String VehicleId;
	/** 车牌号码 */
	public String PlateNo;
	/** 所属家长 */
	public String Owner;
	/** 联系方式 */
	public String Phone;
	/** SIM卡ICCID */
	public String ICCID;
	/** 型号  */
	public String ModelName;
}
