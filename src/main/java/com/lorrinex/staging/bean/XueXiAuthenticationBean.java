/*
 * Gathers twenty-one string values of one authentication reply as public fields, paired with
 * getters and setters and printed together by toString. Callers either build it empty and fill
 * fields one at a time, directly or by setter, or pass every value at once to the long
 * constructor. No method reads one field to set another or checks any value, so the bean holds
 * whatever its caller last wrote.
 */
package com.lorrinex.staging.bean;

public class XueXiAuthenticationBean {
	/**
	 * appMsg and appStatus are independent of respCode and respMesg here, and no code in the class
	 * keeps them consistent.
	 */
	public String appMsg;
	public String appStatus;
	public String chanType;
	public String entranceID;
	/**
	 * inUniDate, lastAppDate and reqTime are kept as raw strings. Nothing in this class parses
	 * them or fixes their format, so comparing or ordering them is up to the caller.
	 */
	public String inUniDate;
	public String lastAppDate;
	public String loginPhone;
	public String phStuPress;
	public String reqTime;
	public String respCode;
	public String respMesg;
	public String sign;
	public String token;
	public String uniAppInfo;
	public String uniDepName;
	public String uniName;
	public String uniProf;
	public String uniRec;
	public String uniStatus;
	public String userID;
	public String version;

	/**
	 * Every field starts null. A caller that sets only some fields leaves the rest null, and the
	 * getters return them as null.
	 */
	public XueXiAuthenticationBean() {
		super();
	}

	/**
	 * Takes twenty-one Strings in alphabetical field order, from appMsg to version. Since every
	 * parameter has the same type, a shifted or swapped argument compiles and stores values in the
	 * wrong fields without any error. Check the order against the field list when calling or
	 * editing this constructor.
	 */
	public XueXiAuthenticationBean(String appMsg, String appStatus,
			String chanType, String entranceID, String inUniDate,
			String lastAppDate, String loginPhone, String phStuPress,
			String reqTime, String respCode, String respMesg, String sign,
			String token, String uniAppInfo, String uniDepName, String uniName,
			String uniProf, String uniRec, String uniStatus, String userID,
			String version) {
		super();
		this.appMsg = appMsg;
		this.appStatus = appStatus;
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.inUniDate = inUniDate;
		this.lastAppDate = lastAppDate;
		this.loginPhone = loginPhone;
		this.phStuPress = phStuPress;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.sign = sign;
		this.token = token;
		this.uniAppInfo = uniAppInfo;
		this.uniDepName = uniDepName;
		this.uniName = uniName;
		this.uniProf = uniProf;
		this.uniRec = uniRec;
		this.uniStatus = uniStatus;
		this.userID = userID;
		this.version = version;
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

	public String getInUniDate() {
		return inUniDate;
	}

	public void setInUniDate(String inUniDate) {
		this.inUniDate = inUniDate;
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

	public String getPhStuPress() {
		return phStuPress;
	}

	public void setPhStuPress(String phStuPress) {
		this.phStuPress = phStuPress;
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

	public String getUniAppInfo() {
		return uniAppInfo;
	}

	public void setUniAppInfo(String uniAppInfo) {
		this.uniAppInfo = uniAppInfo;
	}

	public String getUniDepName() {
		return uniDepName;
	}

	public void setUniDepName(String uniDepName) {
		this.uniDepName = uniDepName;
	}

	public String getUniName() {
		return uniName;
	}

	public void setUniName(String uniName) {
		this.uniName = uniName;
	}

	public String getUniProf() {
		return uniProf;
	}

	public void setUniProf(String uniProf) {
		this.uniProf = uniProf;
	}

	public String getUniRec() {
		return uniRec;
	}

	public void setUniRec(String uniRec) {
		this.uniRec = uniRec;
	}

	public String getUniStatus() {
		return uniStatus;
	}

	public void setUniStatus(String uniStatus) {
		this.uniStatus = uniStatus;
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
		// Lists all twenty-one fields in declaration order, each as name=value. String
		// concatenation writes a null field as the text null, and sign and token are printed as
		// stored. A new field must be added here by hand to appear in the output.
		return "XueXiAuthenticationBean [appMsg=" + appMsg + ", appStatus="
				+ appStatus + ", chanType=" + chanType + ", entranceID="
				+ entranceID + ", inUniDate=" + inUniDate + ", lastAppDate="
				+ lastAppDate + ", loginPhone=" + loginPhone + ", phStuPress="
				+ phStuPress + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + ", sign=" + sign
				+ ", token=" + token + ", uniAppInfo=" + uniAppInfo
				+ ", uniDepName=" + uniDepName + ", uniName=" + uniName
				+ ", uniProf=" + uniProf + ", uniRec=" + uniRec
				+ ", uniStatus=" + uniStatus + ", userID=" + userID
				+ ", version=" + version + "]";
	}

}
