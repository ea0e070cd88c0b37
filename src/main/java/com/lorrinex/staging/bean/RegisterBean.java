/*
 * Holds ten private String fields for a registration exchange: channel type, entrance ID, login
 * phone, request time, response code and message, signature, token, user ID and version. Values
 * are reached only through the getters and setters, which store and return them without checks,
 * and toString lists all ten.
 */
package com.lorrinex.staging.bean;

public class RegisterBean{
	private String chanType;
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
	 * Both constructors are private and the class has no static factory, so code outside the class
	 * cannot create an instance with new. Such code can only get an instance through reflection
	 * that overrides access checks, after which the setters can fill or change it.
	 */
	private RegisterBean(String chanType, String entranceID,
			String loginPhone, String reqTime, String respCode,
			String respMesg, String sign, String token, String userID,
			String version) {
		super();
		this.chanType = chanType;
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
	 * Leaves all ten fields null; being private, it is reachable from outside only reflectively.
	 */
	private RegisterBean() {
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
	/**
	 * Includes token, sign and loginPhone verbatim, so logging the object records those values;
	 * null fields print as the text null.
	 */
	@Override
	public String toString() {
		return "RegisterBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", loginPhone=" + loginPhone + ", reqTime="
				+ reqTime + ", respCode=" + respCode + ", respMesg="
				+ respMesg + ", sign=" + sign + ", token=" + token
				+ ", userID=" + userID + ", version=" + version + "]";
	}
	
	
}
