/*
 * Holds six String values (chanType, entranceID, reqTime, respCode, respMesg, token) as public
 * fields with get/set pairs. An instance is built either empty or with all six values at once, and
 * toString lists them in that same order.
 */
package com.lorrinex.staging.bean;

public class InviteCodeBean {
	public String chanType;
	public String entranceID;
	public String reqTime;
	public String respCode;
	public String respMesg;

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

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Declared after its accessors, but it behaves like the other fields: the six-argument
	 * constructor assigns it last.
	 */
	public String token;

	@Override
	public String toString() {
		return "InviteCodeBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + ", token=" + token
				+ "]";
	}

	/**
	 * Every parameter is a String, taken in the order chanType, entranceID, reqTime, respCode,
	 * respMesg, token. Passing two of them in swapped order still compiles and stores each value
	 * in the wrong field.
	 */
	public InviteCodeBean(String chanType, String entranceID, String reqTime,
			String respCode, String respMesg, String token) {
		super();
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.token = token;
	}

	/**
	 * Leaves all six fields null.
	 */
	public InviteCodeBean() {
	}

}
