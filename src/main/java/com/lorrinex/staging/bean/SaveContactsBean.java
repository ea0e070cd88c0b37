/*
 * Holds five private String fields (channel type, entrance ID, request time, response code and
 * response message) behind plain getters and setters that store and return values without checks.
 */
package com.lorrinex.staging.bean;

/**
 * No constructor is declared, so Java supplies a public no-argument one that leaves all five
 * fields null until the setters run.
 */
public class SaveContactsBean {
	private String chanType;
	private String entranceID;
	private String reqTime;
	private String respCode;
	private String respMesg;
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
	/**
	 * Concatenates all five fields in declaration order; null values print as the text null.
	 */
	@Override
	public String toString() {
		return "SavePositionBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + "]";
	}
	
	
}
