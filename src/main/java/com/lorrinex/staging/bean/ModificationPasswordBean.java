/*
 * Holds the same six String values as ModificationPassword and adds get/set pairs and a toString,
 * while keeping the fields public. An instance is built either empty or with all six values
 * through the positional constructor.
 */
package com.lorrinex.staging.bean;

public class ModificationPasswordBean {
	/**
	 * 修改密码返回的bean
	 */
	
	public String chanType;
	public String entranceID;
	public String reqTime;
	public String respCode;

	/**
	 * Arguments are taken in the order chanType, entranceID, reqTime, respCode, respMesg, token.
	 * respMesg and token are declared below this constructor but are ordinary instance fields, so
	 * assigning them here works.
	 */
	public ModificationPasswordBean(String chanType, String entranceID,
			String reqTime, String respCode, String respMesg, String token) {
		super();
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.token = token;
	}

	public String respMesg;
	public String token;

	/**
	 * Leaves all six fields null.
	 */
	public ModificationPasswordBean() {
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

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Lists the six fields in constructor order. Any unset field prints as "null".
	 */
	@Override
	public String toString() {
		return "ModificationPassword [chanType=" + chanType + ", entranceID="
				+ entranceID + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + ", token=" + token
				+ "]";
	}

}
