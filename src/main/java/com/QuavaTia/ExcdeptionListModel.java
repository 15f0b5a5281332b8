package com.QuavaTia;

/**
* 异常实体类
*/

public class ExcdeptionListModel 
{
	/** 异常时间 */
	public String DateTime;
	/** 异常设备 */
	public String DevSN;
	/** 异常内容 */
	public String Text;
	/** 该条异常类型 */
	public int Type;
}
