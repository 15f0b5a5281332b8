/*
 * Turns a byte array into lowercase hex text, two digits per byte, each followed by a space.
 */
package com.RalveTra.Form;

/**
 * 组包工具
 */
public class MakePackage {
	private String TAG = getClass().getSimpleName();
	public MakePackage() {
	}

	public static String toHexString(byte b[]) {

		StringBuffer hexString = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			// b & 0xFF reads negative bytes as 0x80 to 0xff; values up to 0x0f get a leading zero,
			// so 0x05 gives "05 ".
			if((b[i] & 0xFF)>0x0f){
				hexString.append(Integer.toHexString(b[i] & 0xFF)); 
			}else{
				hexString.append("0"+Integer.toHexString(b[i] & 0xFF)); 
			}
			hexString.append(" ");
		}
		return hexString.toString();
	}
}
