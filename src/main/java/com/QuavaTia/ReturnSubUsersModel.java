package com.QuavaTia;

import java.util.List;

/**
* 获取子用户返回实体
*/

public class ReturnSubUsersModel {

	/** 获取子用户列表返回状态 */
	public int Status=0;

	/** 获取子用户列表返回结果 */
	public List<SubUsersModel> Result;
}
