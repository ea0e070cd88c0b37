/*
 * Six public String fields, filled together by the six-argument constructor or left null by the
 * empty one. With no accessors defined, callers use the fields directly, and printing shows
 * Object's default form.
 */
package com.lorrinex.staging.bean;

public class ModificationPassword {
	public String chanType;
	public String entranceID;
	public String reqTime;
	public String respCode;
	public String respMesg;
	public String token;

	public ModificationPassword(String chanType, String entranceID,
			String reqTime, String respCode, String respMesg, String token) {
		super();
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.token = token;
	}

	public ModificationPassword() {
	}
}
