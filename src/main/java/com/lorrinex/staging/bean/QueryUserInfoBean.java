/*
 * Carries thirty String values for one user-information exchange: per-section status and app-info
 * values, identity and profile text, and the envelope values reqTime, respCode, respMesg, sign,
 * token and version. Every field is public and also has a getter and setter, so direct access and
 * the accessors read and write the same storage. The full constructor fills every field by
 * position, while the no-argument constructor leaves all thirty null for later filling. No value
 * is parsed, checked or converted, so dates, codes and statuses stay exactly as the text that was
 * put in.
 */
package com.lorrinex.staging.bean;

/**
 * There is no equals or hashCode override, so two instances holding identical field values are
 * still unequal under equals and are treated as distinct keys in hash-based collections.
 */
public class QueryUserInfoBean {
	/**
	 * Each field starts null unless a constructor, setter or direct assignment fills it; being
	 * public, any code holding the object can overwrite a field without passing through its
	 * setter.
	 */
	public String addressStatus;
	public String appStatus;
	public String bankAppInfo;
	public String bankStatus;
	public String cerAppInfo;
	public String cerStatus;
	public String chanType;
	public String conUserAppInfo;
	public String conUserStatus;
	public String degree;
	public String entranceID;
	/**
	 * Time values such as lastAppDate and reqTime are plain text with no enforced format, so
	 * comparing them as Strings matches time order only when every value uses the same fixed-width
	 * layout.
	 */
	public String lastAppDate;
	public String loginPhone;
	public String nickName;
	public String orgCode;
	public String otherInfoStatus;
	public String realName;
	public String reqTime;
	public String respCode;
	public String respMesg;
	public String sign;
	public String status;
	public String token;
	public String uniAppInfo;
	public String uniStatus;
	public String userID;
	public String userType;
	public String version;
	public String workAppInfo;
	public String workInfoStatus;
	/**
	 * Parameters follow the alphabetical field order and all thirty share the type String, so
	 * swapping two arguments, for example realName and nickName, still compiles and silently
	 * stores each value in the other's field.
	 */
	public QueryUserInfoBean(String addressStatus, String appStatus,
			String bankAppInfo, String bankStatus, String cerAppInfo,
			String cerStatus, String chanType, String conUserAppInfo,
			String conUserStatus, String degree, String entranceID,
			String lastAppDate, String loginPhone, String nickName,
			String orgCode, String otherInfoStatus, String realName,
			String reqTime, String respCode, String respMesg, String sign,
			String status, String token, String uniAppInfo, String uniStatus,
			String userID, String userType, String version, String workAppInfo,
			String workInfoStatus) {
		super();
		this.addressStatus = addressStatus;
		this.appStatus = appStatus;
		this.bankAppInfo = bankAppInfo;
		this.bankStatus = bankStatus;
		this.cerAppInfo = cerAppInfo;
		this.cerStatus = cerStatus;
		this.chanType = chanType;
		this.conUserAppInfo = conUserAppInfo;
		this.conUserStatus = conUserStatus;
		this.degree = degree;
		this.entranceID = entranceID;
		this.lastAppDate = lastAppDate;
		this.loginPhone = loginPhone;
		this.nickName = nickName;
		this.orgCode = orgCode;
		this.otherInfoStatus = otherInfoStatus;
		this.realName = realName;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.sign = sign;
		this.status = status;
		this.token = token;
		this.uniAppInfo = uniAppInfo;
		this.uniStatus = uniStatus;
		this.userID = userID;
		this.userType = userType;
		this.version = version;
		this.workAppInfo = workAppInfo;
		this.workInfoStatus = workInfoStatus;
	}
	/**
	 * Yields an object whose getters all return null until values are assigned, so callers must
	 * handle null for any field not yet filled.
	 */
	public QueryUserInfoBean() {
		super();
	}
	/**
	 * The accessors add no checks or conversion: each setter stores the reference it is given,
	 * null included, and the matching getter returns that same reference unchanged.
	 */
	public String getAddressStatus() {
		return addressStatus;
	}
	public void setAddressStatus(String addressStatus) {
		this.addressStatus = addressStatus;
	}
	public String getAppStatus() {
		return appStatus;
	}
	public void setAppStatus(String appStatus) {
		this.appStatus = appStatus;
	}
	public String getBankAppInfo() {
		return bankAppInfo;
	}
	public void setBankAppInfo(String bankAppInfo) {
		this.bankAppInfo = bankAppInfo;
	}
	public String getBankStatus() {
		return bankStatus;
	}
	public void setBankStatus(String bankStatus) {
		this.bankStatus = bankStatus;
	}
	public String getCerAppInfo() {
		return cerAppInfo;
	}
	public void setCerAppInfo(String cerAppInfo) {
		this.cerAppInfo = cerAppInfo;
	}
	public String getCerStatus() {
		return cerStatus;
	}
	public void setCerStatus(String cerStatus) {
		this.cerStatus = cerStatus;
	}
	public String getChanType() {
		return chanType;
	}
	public void setChanType(String chanType) {
		this.chanType = chanType;
	}
	public String getConUserAppInfo() {
		return conUserAppInfo;
	}
	public void setConUserAppInfo(String conUserAppInfo) {
		this.conUserAppInfo = conUserAppInfo;
	}
	public String getConUserStatus() {
		return conUserStatus;
	}
	public void setConUserStatus(String conUserStatus) {
		this.conUserStatus = conUserStatus;
	}
	public String getDegree() {
		return degree;
	}
	public void setDegree(String degree) {
		this.degree = degree;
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
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getOrgCode() {
		return orgCode;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getOtherInfoStatus() {
		return otherInfoStatus;
	}
	public void setOtherInfoStatus(String otherInfoStatus) {
		this.otherInfoStatus = otherInfoStatus;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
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
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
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
	public void setWorkAppInfo(String workAppInfo) {
		this.workAppInfo = workAppInfo;
	}
	public String getWorkInfoStatus() {
		return workInfoStatus;
	}
	public void setWorkInfoStatus(String workInfoStatus) {
		this.workInfoStatus = workInfoStatus;
	}
	/**
	 * Concatenates all thirty fields as name=value pairs in declaration order, with null fields
	 * printed as the text null. The output includes token, sign, loginPhone and realName verbatim,
	 * so anything that logs it records those values.
	 */
	@Override
	public String toString() {
		return "QueryUserInfoBean [addressStatus=" + addressStatus
				+ ", appStatus=" + appStatus + ", bankAppInfo=" + bankAppInfo
				+ ", bankStatus=" + bankStatus + ", cerAppInfo=" + cerAppInfo
				+ ", cerStatus=" + cerStatus + ", chanType=" + chanType
				+ ", conUserAppInfo=" + conUserAppInfo + ", conUserStatus="
				+ conUserStatus + ", degree=" + degree + ", entranceID="
				+ entranceID + ", lastAppDate=" + lastAppDate
				+ ", loginPhone=" + loginPhone + ", nickName=" + nickName
				+ ", orgCode=" + orgCode + ", otherInfoStatus="
				+ otherInfoStatus + ", realName=" + realName + ", reqTime="
				+ reqTime + ", respCode=" + respCode + ", respMesg="
				+ respMesg + ", sign=" + sign + ", status=" + status
				+ ", token=" + token + ", uniAppInfo=" + uniAppInfo
				+ ", uniStatus=" + uniStatus + ", userID=" + userID
				+ ", userType=" + userType + ", version=" + version
				+ ", workAppInfo=" + workAppInfo + ", workInfoStatus="
				+ workInfoStatus + "]";
	}

}
