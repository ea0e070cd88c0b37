/*
 * Holds eleven values of one register exchange as plain fields, with a getter and setter for each
 * and a toString that prints them all. Every field is public, so code can read or write a value
 * directly or through its accessor with the same effect. Nothing here checks or converts a value.
 */
package com.lorrinex.staging.bean;

public class ShiFouRegisterBean {

	public String chanType;
	public String entranceID;
	/**
	 * This is a boxed Boolean rather than a boolean, so it starts as null and getFlg can return
	 * null. Unboxing that null into a boolean throws NullPointerException.
	 */
	public Boolean flg;
	public String loginPhone;
	public String reqTime;
	public String respCode;
	public String respMesg;
	public String sign;
	public String token;
	public String userID;
	public String version;
	

	/**
	 * Both constructors are private, so code outside this class can create an instance only
	 * reflectively. The parameters follow the alphabetical field order, and since ten of them are
	 * Strings, a swapped pair still compiles.
	 */
	private ShiFouRegisterBean(String chanType, String entranceID,
			Boolean flg, String loginPhone, String reqTime, String respCode,
			String respMesg, String sign, String token, String userID,
			String version) {
		super();
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.flg = flg;
		this.loginPhone = loginPhone;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.sign = sign;
		this.token = token;
		this.userID = userID;
		this.version = version;
	}

	private ShiFouRegisterBean() {
		super();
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

	public Boolean getFlg() {
		return flg;
	}

	public void setFlg(Boolean flg) {
		this.flg = flg;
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
		// String concatenation renders a null field as the text null, and sign and token are
		// printed as stored.
		return "ShiFouRegisterBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", flg=" + flg + ", loginPhone=" + loginPhone
				+ ", reqTime=" + reqTime + ", respCode=" + respCode
				+ ", respMesg=" + respMesg + ", sign=" + sign + ", token="
				+ token + ", userID=" + userID + ", version=" + version + "]";
	}

}
