package com.QuavaTia;

/**
* 设备总数统计对象
*/

public class DeviceListForStatInfo {
	
	/** 总数 */
	public int Total=0;
	
	/** 在线 */
	public int Online=0;
	
	/** 离线 */
	public int Offline=0;
	
	/**未知*/
    public int Unknown=0;

}
