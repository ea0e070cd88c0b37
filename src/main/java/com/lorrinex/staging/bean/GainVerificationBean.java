/*
 * Models the request and response of an SMS verification-code exchange: channel, SMS code,
 * operator ID, login phone, request time, response code and message, sign, token, user ID and
 * version, all as public Strings. Both constructors are private and the class has no factory
 * method, so outside code cannot construct it with new. It can still be created by reflection,
 * after which the public setters and fields apply.
 */
package com.lorrinex.staging.bean;

//获取短信验证码的JAVABEAN
public class GainVerificationBean {
	public String chanType;//来源渠道
	public String dnyCode;//短信验证码
	public String entranceID;//操作员ID
	public String loginPhone;//登录手机号
	public String reqTime;//请求时间
	public String respCode;//响应码
	public String respMesg;//响应信息
	public String sign;//签名
	public String token;//TOKEN
	public String userID;//用户唯一标识
	public String version;//版本号
	/**
	 * Being private, the eleven-argument form can only be called from within this class. Its
	 * arguments map to the fields in declaration order without checks.
	 */
	private GainVerificationBean(String chanType, String dnyCode,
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
	/**
	 * Leaves every field null. Creating an instance through this constructor by reflection
	 * requires making it accessible first.
	 */
	private GainVerificationBean() {
		super();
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
		// Prints all eleven fields, including dnyCode, sign and token in full.
		return "GainVerificationBean [chanType=" + chanType + ", dnyCode="
				+ dnyCode + ", entranceID=" + entranceID + ", loginPhone="
				+ loginPhone + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + ", sign=" + sign
				+ ", token=" + token + ", userID=" + userID + ", version="
				+ version + "]";
	}
	
	
}
