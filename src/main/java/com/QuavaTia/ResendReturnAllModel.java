/*
 * Wraps one ResendReturnModel; Item starts as an empty instance, not null.
 */
package com.QuavaTia;

//快速投保车辆信息返回实体
public class ResendReturnAllModel {
	
	public ResendReturnModel Item = new ResendReturnModel();

}
