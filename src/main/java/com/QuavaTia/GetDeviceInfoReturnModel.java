/*
 * Device-info response pairing a status code with the device details.
 */
package com.QuavaTia;

public class GetDeviceInfoReturnModel 
{
	/** 结果 */
	public GetDeviceInfoModel Result;
	/** 状态 */
	public int Status = 0;
}
