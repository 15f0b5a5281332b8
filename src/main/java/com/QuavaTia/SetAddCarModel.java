package com.QuavaTia;

/**
* 家长、孩子、司机或学校添加车辆信息入参实体
*/
public class SetAddCarModel {

	/** 车牌号码 */
	public String PlateNo = "";

	/** 所属家长 */
	public String Owner = "";

	/** 联系方式 */
	public String Phone = "";

	/** 组织ID */
	public String OrgId = "";

}
