package com.QuavaTia;

/*
 * 异常类型分类
 */
public class ExceptionTypeModel
{
	/** 类型名称 */
	public String Name;

	/** 类型 */
	public int Type;

	/** 是否选中 */
	public boolean IsCheck=false;
}
