package com.QuavaTia;

/**
* 轨迹回放或轨迹刷新 参数设置
*/
public class SetTrackingModel {
	/**
	 * 定位刷新
	 */
	public String LastTime = null;
}
