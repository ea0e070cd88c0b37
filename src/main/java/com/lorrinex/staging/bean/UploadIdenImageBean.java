/*
 * Carries five string values of an upload reply in private fields, reachable only through the
 * getters and setters, with a toString that lists them.
 */
package com.lorrinex.staging.bean;

public class UploadIdenImageBean {
	private String chanType;
	private String entranceID;
	private String reqTime;
	private String respCode;
	private String respMesg;

	/**
	 * Leaves every field null until a setter runs.
	 */
	public UploadIdenImageBean() {
		super();
	}

	/**
	 * All five parameters are Strings taken in alphabetical field order, so the compiler cannot
	 * catch two swapped arguments.
	 */
	public UploadIdenImageBean(String chanType, String entranceID,
			String reqTime, String respCode, String respMesg) {
		super();
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
	}

	public String getChanType() {
		return chanType;
	}

	public void setChanType(String chanType) {
		this.chanType = chanType;
	}

	public String getEntranceID() {
		return entranceID;
	}

	public void setEntranceID(String entranceID) {
		this.entranceID = entranceID;
	}

	public String getReqTime() {
		return reqTime;
	}

	public void setReqTime(String reqTime) {
		this.reqTime = reqTime;
	}

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespMesg() {
		return respMesg;
	}

	public void setRespMesg(String respMesg) {
		this.respMesg = respMesg;
	}

	@Override
	public String toString() {
		// Null fields appear as the text null rather than being skipped.
		return "UploadIdenImageBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + "]";
	}

}
