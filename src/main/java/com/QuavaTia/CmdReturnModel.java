package com.QuavaTia;

/**
* 指令列表返回数据中结果实体类
*/

public class CmdReturnModel 
{
	/**
	 * 指令code
	 */
	public int cmd_id;
	/**
	 * 指令name
	 */
	public String cmd_name = "";
	/**
	 * 指令key
	 */
	public String cmd_key = "";
}
