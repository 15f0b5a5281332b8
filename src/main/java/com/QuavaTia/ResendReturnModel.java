package com.QuavaTia;

//快速投保车辆信息返回实体
public class ResendReturnModel {
		
		/** 设备IMEI */
		 public String IMEI;
		
		/** 车架号 */
		 public String FrameNO;
		
		/** 车牌号 */
		 public String CarNo;
		
		/** 车贷号 */
		 public String ReloXNo;

		/** 被保智联名称 */
		 public String InsuredUserName;

		/** 保额 */
		 public String InsuredMoney;

		/** 保单编号 */
		 public String InsuredNumber;
		
		/** 生效时间 */
		 public String InsuredStartTime;

		/** 终止时间 */
		 public String InsuredEndTime;
		
		/** 备注 */
		 public String Remark;
		
		/** 车型 */
		 public String Labelmodel;

		/** 图片 */
		 public String imageUrl;
		 
		 /** 设备id  */
		 public int DeviceID;
		 
		 /** 用户id  */
		 public int UserId;
		 
		 /** 服务类型   */
		 public String AppId;
		 
		 public String imageIn;

		 /** 通用参数 － 语言代码（默认：cn，如de-DE/cn） */
		 public String Language;
		 
		 /** 通用参数 － 用户登录Token */
		 public String Token;
		
}
