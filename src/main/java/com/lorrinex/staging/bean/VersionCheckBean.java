/*
 * Holds eleven string values of a version-check reply, among them downURL, as public fields that
 * also have getters and setters, and prints them all with toString. Both constructors are public,
 * so callers may fill it at once or step by step. Nothing validates or converts a value, including
 * downURL.
 */
package com.lorrinex.staging.bean;

public class VersionCheckBean {
	public String chanType;
	public String downURL;
	public String entranceID;
	public String loginPhone;
	public String reqTime;
	public String respCode;
	public String respMesg;
	public String sign;
	public String token;
	public String userID;
	public String version;

	/**
	 * The parameters are all Strings in alphabetical field order. A swapped pair such as
	 * loginPhone and entranceID compiles and silently stores each value in the other field.
	 */
	public VersionCheckBean(String chanType, String downURL,
			String entranceID, String loginPhone, String reqTime,
			String respCode, String respMesg, String sign, String token,
			String userID, String version) {
		super();
		this.chanType = chanType;
		this.downURL = downURL;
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

	/**
	 * Leaves all eleven fields null until they are set directly or through a setter.
	 */
	public VersionCheckBean() {
		super();
	}

	public String getChanType() {
		return chanType;
	}

	public void setChanType(String chanType) {
		this.chanType = chanType;
	}

	public String getDownURL() {
		return downURL;
	}

	public void setDownURL(String downURL) {
		this.downURL = downURL;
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
		// Concatenation turns null fields into the text null, so an unset downURL prints as
		// downURL=null.
		return "VersionCheckBean [chanType=" + chanType + ", downURL="
				+ downURL + ", entranceID=" + entranceID + ", loginPhone="
				+ loginPhone + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + ", sign=" + sign
				+ ", token=" + token + ", userID=" + userID + ", version="
				+ version + "]";
	}

}
