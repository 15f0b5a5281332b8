package com.QuavaTia;

/**
* 家长、孩子、司机或学校车辆编辑状态下获取信息
*/
public class CarInfoModel {

	/** 车辆ID */
	public String Id;

	/** 车牌号码 */
	public String PlateNo;

	/** 所属家长 */
	public String Owner;

	/** 联系方式 */
	public String Phone;

	/** 车辆品牌 */
	public String Brand;

	/** 车辆型号 */
	public String Model;

	/** 备注信息 */
	public String Remark;

	/** 组织名称 */
	public String OrgName;

	/** 车辆所在组织ID */
	public String OrgId;


}
