package com.QuavaTia;

public class ResendModel {
	
	 /** POST通用参数 － 用户登录Token */
	 public String Token;
	 /** POST通用参数 － 语言代码（默认：cn，如de-DE/cn） */
	 public String Language;
	 /** POST通用参数 － 应用编号(服务类型) */
	 public String AppId;
	 public int DeviceId;
}
