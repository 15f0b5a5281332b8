/*
 * Command list response; result holds one entry per returned command.
 */
package com.QuavaTia;

import java.util.List;

/**
* 指令列表返回数据模型
*/

public class CmdListReturnModel 
{
	public List<CmdReturnModel> result;
	
}
