/*
 * Holds five String fields (channel type, entrance ID, request time, response code and response
 * message), each public and also reachable through a getter and setter. Instances come either
 * empty from the no-argument constructor or fully filled from the five-argument one.
 */
package com.lorrinex.staging.bean;

public class SaveInfoBean{
	/**
	 * Because these fields are public, direct assignment bypasses the setters; the setters do
	 * nothing beyond storing, so both paths have the same effect.
	 */
	public String chanType;
	public String entranceID;
	public String reqTime;
	public String respCode;
	public String respMesg;
	/**
	 * Leaves all five fields null until they are assigned.
	 */
	public SaveInfoBean() {
		super();
	}
	/**
	 * Takes the values in declared field order; all five are Strings, so swapped arguments, such
	 * as respCode with respMesg, still compile and fill the wrong fields.
	 */
	public SaveInfoBean(String chanType, String entranceID, String reqTime,
			String respCode, String respMesg) {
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
		return "SaveInfoBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + "]";
	}
	
}
