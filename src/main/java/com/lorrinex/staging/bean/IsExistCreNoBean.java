package com.lorrinex.staging.bean;

/**
 * Answer of basic/queryIsExistCreNo: whether the ID number is already bound to another account
 * (078 bound, 079 free, 002 parameters missing).
 */
public class IsExistCreNoBean {
	public String respCode;

	public String getRespCode() {
		return respCode;
	}
}
