package com.QuavaTia;

/**
* 获取子用户入参实体
*/

public class SetSubUsersModel {
	
}
