package com.QuavaTia;

public class ServiceProviderModel {
	
	 /** 用户名 */
	 public String Username;
	 /** 名字 */
	 public String FirstName;
	 /** 用户地址 */
	 public String Address;
	 /** 用户手机 */
	 public String CellPhone;
}
