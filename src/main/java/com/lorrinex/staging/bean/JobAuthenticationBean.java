/*
 * Holds 25 String values, from appMsg through workIndication, as public fields that also have
 * get/set pairs. The 24-argument constructor fills every field except workIndication, which only
 * setWorkIndication or a direct write can set. toString prints all 25, and no method validates or
 * converts a value.
 */
package com.lorrinex.staging.bean;

public class JobAuthenticationBean {
	/**
	 * Every field starts null. Because the fields are public, a direct write has the same effect
	 * as the matching setter.
	 */
	public String appMsg;
	public String appStatus;
	public String chanType;
	public String entranceID;
	public String lastAppDate;
	public String loginPhone;
	public String monthIncome;
	public String reqTime;
	public String respCode;
	public String respMesg;
	public String sign;
	public String token;
	public String userID;
	public String version;
	public String workAppInfo;
	public String workDegree;
	public String workInfoStatus;
	public String workLong;
	public String workName;
	public String workPhone;
	public String workPos;
	public String workProp;
	public String workStartDate;
	public String workAddr;
	/**
	 * This field is not a constructor parameter, so a bean built with the full constructor keeps
	 * workIndication null until it is set separately. Its toString then ends with
	 * "workIndication=null".
	 */
	public String workIndication;

	public String getWorkIndication() {
		return workIndication;
	}

	public void setWorkIndication(String workIndication) {
		this.workIndication = workIndication;
	}

	/**
	 * Leaves all 25 fields null.
	 */
	public JobAuthenticationBean() {
		super();
	}

	/**
	 * Parameters follow the field declaration order, except that workAddr comes last and
	 * workIndication is absent. All are String, so a misplaced argument still compiles and is
	 * stored in the wrong field.
	 */
	public JobAuthenticationBean(String appMsg, String appStatus,
			String chanType, String entranceID, String lastAppDate,
			String loginPhone, String monthIncome, String reqTime,
			String respCode, String respMesg, String sign, String token,
			String userID, String version, String workAppInfo,
			String workDegree, String workInfoStatus, String workLong,
			String workName, String workPhone, String workPos,
			String workProp, String workStartDate, String workAddr) {
		super();
		// workAddr is assigned first. Assignment order has no effect, because each line writes a
		// different field and none reads another.
		this.workAddr = workAddr;
		this.appMsg = appMsg;
		this.appStatus = appStatus;
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.lastAppDate = lastAppDate;
		this.loginPhone = loginPhone;
		this.monthIncome = monthIncome;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.sign = sign;
		this.token = token;
		this.userID = userID;
		this.version = version;
		this.workAppInfo = workAppInfo;
		this.workDegree = workDegree;
		this.workInfoStatus = workInfoStatus;
		this.workLong = workLong;
		this.workName = workName;
		this.workPhone = workPhone;
		this.workPos = workPos;
		this.workProp = workProp;
		this.workStartDate = workStartDate;
	}

	public String getAppMsg() {
		return appMsg;
	}

	public void setAppMsg(String appMsg) {
		this.appMsg = appMsg;
	}

	public String getAppStatus() {
		return appStatus;
	}

	public void setAppStatus(String appStatus) {
		this.appStatus = appStatus;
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

	public String getLastAppDate() {
		return lastAppDate;
	}

	public void setLastAppDate(String lastAppDate) {
		this.lastAppDate = lastAppDate;
	}

	public String getLoginPhone() {
		return loginPhone;
	}

	public void setLoginPhone(String loginPhone) {
		this.loginPhone = loginPhone;
	}

	/**
	 * monthIncome is kept as text exactly as given, such as "" or "abc". Any caller that needs a
	 * number must parse it and handle the failure itself.
	 */
	public String getMonthIncome() {
		return monthIncome;
	}

	public void setMonthIncome(String monthIncome) {
		this.monthIncome = monthIncome;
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

	public String getWorkAppInfo() {
		return workAppInfo;
	}

	/**
	 * getWorkAddr and setWorkAddr sit between the workAppInfo accessors. Where they are placed
	 * does not change behaviour.
	 */
	public String getWorkAddr() {
		return workAddr;
	}

	public void setWorkAddr(String workAddr) {
		this.workAddr = workAddr;
	}

	public void setWorkAppInfo(String workAppInfo) {
		this.workAppInfo = workAppInfo;
	}

	public String getWorkDegree() {
		return workDegree;
	}

	public void setWorkDegree(String workDegree) {
		this.workDegree = workDegree;
	}

	public String getWorkInfoStatus() {
		return workInfoStatus;
	}

	public void setWorkInfoStatus(String workInfoStatus) {
		this.workInfoStatus = workInfoStatus;
	}

	/**
	 * workLong and workStartDate are plain text too. The bean enforces no unit or date format.
	 */
	public String getWorkLong() {
		return workLong;
	}

	public void setWorkLong(String workLong) {
		this.workLong = workLong;
	}

	public String getWorkName() {
		return workName;
	}

	public void setWorkName(String workName) {
		this.workName = workName;
	}

	public String getWorkPhone() {
		return workPhone;
	}

	public void setWorkPhone(String workPhone) {
		this.workPhone = workPhone;
	}

	public String getWorkPos() {
		return workPos;
	}

	public void setWorkPos(String workPos) {
		this.workPos = workPos;
	}

	public String getWorkProp() {
		return workProp;
	}

	public void setWorkProp(String workProp) {
		this.workProp = workProp;
	}

	public String getWorkStartDate() {
		return workStartDate;
	}

	public void setWorkStartDate(String workStartDate) {
		this.workStartDate = workStartDate;
	}

	/**
	 * Prints the 25 fields in declaration order, ending with workAddr and workIndication. Unset
	 * fields appear as "null", and the token, sign and loginPhone values appear verbatim.
	 */
	@Override
	public String toString() {
		return "JobAuthenticationBean [appMsg=" + appMsg + ", appStatus="
				+ appStatus + ", chanType=" + chanType + ", entranceID="
				+ entranceID + ", lastAppDate=" + lastAppDate
				+ ", loginPhone=" + loginPhone + ", monthIncome=" + monthIncome
				+ ", reqTime=" + reqTime + ", respCode=" + respCode
				+ ", respMesg=" + respMesg + ", sign=" + sign + ", token="
				+ token + ", userID=" + userID + ", version=" + version
				+ ", workAppInfo=" + workAppInfo + ", workDegree="
				+ workDegree + ", workInfoStatus=" + workInfoStatus
				+ ", workLong=" + workLong + ", workName=" + workName
				+ ", workPhone=" + workPhone + ", workPos=" + workPos
				+ ", workProp=" + workProp + ", workStartDate=" + workStartDate
				+ ", workAddr=" + workAddr + ", workIndication="
				+ workIndication + "]";
	}

}
