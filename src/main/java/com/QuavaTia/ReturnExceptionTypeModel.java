/*
 * Exception-category response; Items starts as an empty list.
 */
package com.QuavaTia;

import java.util.ArrayList;
import java.util.List;

/**
* 异常分类信息返回实体
*/

public class ReturnExceptionTypeModel 
{
	public List<ExceptionTypeModel> Items = new ArrayList<ExceptionTypeModel>();
}
