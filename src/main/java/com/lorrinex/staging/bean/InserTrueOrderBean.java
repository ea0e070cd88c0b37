/*
 * Holds five String values (chanType, entranceID, reqTime, respCode, respMesg) as public fields
 * with get/set pairs. Only the empty constructor exists, so instances are filled one field at a
 * time, and toString prints all five.
 */
package com.lorrinex.staging.bean;

/**
 * 真实订单
 */

public class InserTrueOrderBean {
	public String chanType;
	public String entranceID;
	public String reqTime;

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
	 * These two fields are declared after their accessors. Java resolves members regardless of
	 * position, so the accessors above still read and write them.
	 */
	public String respCode;
	public String respMesg;

	/**
	 * Leaves all five fields null.
	 */
	public InserTrueOrderBean() {
	}

	@Override
	public String toString() {
		return "InserTrueOrderBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + "]";
	}
}
