/*
 * Holds 27 private String values, each reached only through its single setter and single getter.
 * Beyond the shared fields such as token, sign, userID, respCode and appStatus, there are three
 * numbered groups of conName, conPhone and conRel fields and three work-address fields. No
 * constructor is declared, so Java supplies the empty one and every field starts null. No toString
 * is declared, so printing an instance gives Object's default form.
 */
package com.lorrinex.staging.bean;

public class OtherContactsInfoBean {
	private String appMsg;
	private String appStatus;
	private String chanType;
	/**
	 * The numbered fields are independent. The class never links or checks them, so conName2 can
	 * be set while conPhone2 stays null.
	 */
	private String conName1;
	private String conName2;
	private String conName3;
	private String conPhone1;
	private String conPhone2;
	private String conPhone3;
	private String conRel1;
	private String conRel2;
	private String conRel3;
	private String conUserAppInfo;
	private String conUserStatus;
	/**
	 * The first work-address field carries no numeral, while the next two end in 2 and 3. The
	 * first is reached through setConWorkAddr and getConWorkAddr.
	 */
	private String conWorkAddr;
	private String conWorkAddr2;
	private String conWorkAddr3;
	private String entranceID;
	private String lastAppDate;
	private String loginPhone;
	private String reqTime;
	private String respCode;
	private String respMesg;
	private String sign;
	private String token;
	private String userID;
	private String version;

	/**
	 * Each setter stores the reference as given, with no trimming or null check. The setters
	 * follow no field order, so find them by name rather than position.
	 */
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public void setAppStatus(String appStatus) {
		this.appStatus = appStatus;
	}

	public void setEntranceID(String entranceID) {
		this.entranceID = entranceID;
	}

	public void setConWorkAddr2(String conWorkAddr2) {
		this.conWorkAddr2 = conWorkAddr2;
	}

	public void setConWorkAddr3(String conWorkAddr3) {
		this.conWorkAddr3 = conWorkAddr3;
	}

	public void setAppMsg(String appMsg) {
		this.appMsg = appMsg;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setRespMesg(String respMesg) {
		this.respMesg = respMesg;
	}

	public void setLoginPhone(String loginPhone) {
		this.loginPhone = loginPhone;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setLastAppDate(String lastAppDate) {
		this.lastAppDate = lastAppDate;
	}

	public void setConUserStatus(String conUserStatus) {
		this.conUserStatus = conUserStatus;
	}

	public void setConPhone3(String conPhone3) {
		this.conPhone3 = conPhone3;
	}

	public void setConPhone2(String conPhone2) {
		this.conPhone2 = conPhone2;
	}

	public void setConRel3(String conRel3) {
		this.conRel3 = conRel3;
	}

	public void setConPhone1(String conPhone1) {
		this.conPhone1 = conPhone1;
	}

	public void setConRel1(String conRel1) {
		this.conRel1 = conRel1;
	}

	public void setConRel2(String conRel2) {
		this.conRel2 = conRel2;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setConName2(String conName2) {
		this.conName2 = conName2;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setConName1(String conName1) {
		this.conName1 = conName1;
	}

	public void setConName3(String conName3) {
		this.conName3 = conName3;
	}

	public void setReqTime(String reqTime) {
		this.reqTime = reqTime;
	}

	public void setConWorkAddr(String conWorkAddr) {
		this.conWorkAddr = conWorkAddr;
	}

	public void setChanType(String chanType) {
		this.chanType = chanType;
	}

	public void setConUserAppInfo(String conUserAppInfo) {
		this.conUserAppInfo = conUserAppInfo;
	}

	/**
	 * Each getter returns null for any field that no setter has assigned, since nothing
	 * initialises the fields.
	 */
	public String getRespCode() {
		return respCode;
	}

	public String getAppStatus() {
		return appStatus;
	}

	public String getEntranceID() {
		return entranceID;
	}

	public String getConWorkAddr2() {
		return conWorkAddr2;
	}

	public String getConWorkAddr3() {
		return conWorkAddr3;
	}

	public String getAppMsg() {
		return appMsg;
	}

	public String getVersion() {
		return version;
	}

	public String getRespMesg() {
		return respMesg;
	}

	public String getLoginPhone() {
		return loginPhone;
	}

	public String getToken() {
		return token;
	}

	public String getLastAppDate() {
		return lastAppDate;
	}

	public String getConUserStatus() {
		return conUserStatus;
	}

	public String getConPhone3() {
		return conPhone3;
	}

	public String getConPhone2() {
		return conPhone2;
	}

	public String getConRel3() {
		return conRel3;
	}

	public String getConPhone1() {
		return conPhone1;
	}

	public String getConRel1() {
		return conRel1;
	}

	public String getConRel2() {
		return conRel2;
	}

	public String getSign() {
		return sign;
	}

	public String getConName2() {
		return conName2;
	}

	public String getUserID() {
		return userID;
	}

	public String getConName1() {
		return conName1;
	}

	public String getConName3() {
		return conName3;
	}

	public String getReqTime() {
		return reqTime;
	}

	/**
	 * Returns the unnumbered first work-address field, the counterpart of getConWorkAddr2 and
	 * getConWorkAddr3.
	 */
	public String getConWorkAddr() {
		return conWorkAddr;
	}

	public String getChanType() {
		return chanType;
	}

	public String getConUserAppInfo() {
		return conUserAppInfo;
	}

}
