/*
 * Keeps eleven string values of a verification-code exchange in private fields, each with one
 * getter and setter pair, plus a toString. Unlike the beans with public fields, every read and
 * write here must go through the accessors.
 */
package com.lorrinex.staging.bean;

public class VerificationCodeBean {
	private String chanType;
	private String dnyCode;
	private String entranceID;
	private String loginPhone;
	private String reqTime;
	private String respCode;
	private String respMesg;
	private String sign;
	private String token;
	private String userID;
	private String version;

	/**
	 * Both constructors are private, so instances cannot be made with new outside this class. They
	 * can come only from reflective creation, after which the fields are filled through the
	 * setters or by reflection.
	 */
	private VerificationCodeBean() {
		super();
	}

	/**
	 * Takes eleven Strings in alphabetical field order, so a swapped pair still compiles. It is
	 * callable only from inside this class.
	 */
	private VerificationCodeBean(String chanType, String dnyCode,
			String entranceID, String loginPhone, String reqTime,
			String respCode, String respMesg, String sign, String token,
			String userID, String version) {
		super();
		this.chanType = chanType;
		this.dnyCode = dnyCode;
		this.entranceID = entranceID;
		this.loginPhone = loginPhone;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.sign = sign;
		this.token = token;
		this.userID = userID;
		this.version = version;
	}

	public String getChanType() {
		return chanType;
	}

	public void setChanType(String chanType) {
		this.chanType = chanType;
	}

	public String getDnyCode() {
		return dnyCode;
	}

	public void setDnyCode(String dnyCode) {
		this.dnyCode = dnyCode;
	}

	public String getEntranceID() {
		return entranceID;
	}

	public void setEntranceID(String entranceID) {
		this.entranceID = entranceID;
	}

	public String getLoginPhone() {
		return loginPhone;
	}

	public void setLoginPhone(String loginPhone) {
		this.loginPhone = loginPhone;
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

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// Prints every field by name, including sign, token and dnyCode as stored. A null field
		// shows as the text null.
		return "VerificationCodeBean [chanType=" + chanType + ", dnyCode="
				+ dnyCode + ", entranceID=" + entranceID + ", loginPhone="
				+ loginPhone + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + ", sign=" + sign
				+ ", token=" + token + ", userID=" + userID + ", version="
				+ version + "]";
	}

}
