/*
 * Holds 21 String values, from appMsg through version, each kept both as a public field and behind
 * a get/set pair, so a direct field write and a setter call change the same storage. An instance
 * starts either fully null through the no-argument constructor or fully filled through the
 * 21-argument constructor, whose parameter order matches the field declarations. No method checks,
 * trims or converts anything: each value is stored and returned exactly as given. toString renders
 * the whole state in declaration order.
 */
package com.lorrinex.staging.bean;

public class IDentityAuthenticationBean {
	 /**
	  * Every field is public and starts null, so callers may bypass the setters; since the setters
	  * do no checks either, both paths accept null, empty or malformed text alike.
	  */
	 public String appMsg;
	 public String appStatus;
	 public String cerAppInfo;
	 public String cerStatus;
	 public String chanType;
	 public String entranceID;
	 public String idName;
	 public String idNum;
	 public String lastAppDate;
	 public String locationiden;
	 public String locationidenDetail;
	 public String loginPhone;
	 public String nowResidence;
	 public String nowResidenceDetail;
	 public String reqTime;
	 public String respCode;
	 public String respMesg;
	 public String sign;
	 public String token;
	 public String userID;
	 public String version;
	 /**
	  * Each getter returns the stored reference unchanged, which is null for any field never
	  * assigned.
	  */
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
	 public String getEntranceID() {
	  return entranceID;
	 }
	 public void setEntranceID(String entranceID) {
	  this.entranceID = entranceID;
	 }
	 public String getIdName() {
	  return idName;
	 }
	 public void setIdName(String idName) {
	  this.idName = idName;
	 }
	 public String getIdNum() {
	  return idNum;
	 }
	 public void setIdNum(String idNum) {
	  this.idNum = idNum;
	 }
	 public String getLastAppDate() {
	  return lastAppDate;
	 }
	 public void setLastAppDate(String lastAppDate) {
	  this.lastAppDate = lastAppDate;
	 }
	 public String getLocationiden() {
	  return locationiden;
	 }
	 public void setLocationiden(String locationiden) {
	  this.locationiden = locationiden;
	 }
	 public String getLocationidenDetail() {
	  return locationidenDetail;
	 }
	 public void setLocationidenDetail(String locationidenDetail) {
	  this.locationidenDetail = locationidenDetail;
	 }
	 public String getLoginPhone() {
	  return loginPhone;
	 }
	 public void setLoginPhone(String loginPhone) {
	  this.loginPhone = loginPhone;
	 }
	 public String getNowResidence() {
	  return nowResidence;
	 }
	 public void setNowResidence(String nowResidence) {
	  this.nowResidence = nowResidence;
	 }
	 public String getNowResidenceDetail() {
	  return nowResidenceDetail;
	 }
	 public void setNowResidenceDetail(String nowResidenceDetail) {
	  this.nowResidenceDetail = nowResidenceDetail;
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
	  * Leaves all 21 fields null; callers then fill them through setters or direct writes.
	  */
	 public IDentityAuthenticationBean() {
	  super();
	 }
	 /**
	  * All 21 parameters are String and positional, so swapping two arguments, such as idName and
	  * idNum, still compiles and silently stores each value in the other's field.
	  */
	 public IDentityAuthenticationBean(String appMsg, String appStatus,
	   String cerAppInfo, String cerStatus, String chanType,
	   String entranceID, String idName, String idNum,
	   String lastAppDate, String locationiden,
	   String locationidenDetail, String loginPhone,
	   String nowResidence, String nowResidenceDetail, String reqTime,
	   String respCode, String respMesg, String sign, String token,
	   String userID, String version) {
	  // The explicit super() only runs Object's constructor, which Java would insert anyway.
	  super();
	  // Each argument is copied straight into its field with no null check, so a null argument
	  // leaves that field null.
	  this.appMsg = appMsg;
	  this.appStatus = appStatus;
	  this.cerAppInfo = cerAppInfo;
	  this.cerStatus = cerStatus;
	  this.chanType = chanType;
	  this.entranceID = entranceID;
	  this.idName = idName;
	  this.idNum = idNum;
	  this.lastAppDate = lastAppDate;
	  this.locationiden = locationiden;
	  this.locationidenDetail = locationidenDetail;
	  this.loginPhone = loginPhone;
	  this.nowResidence = nowResidence;
	  this.nowResidenceDetail = nowResidenceDetail;
	  this.reqTime = reqTime;
	  this.respCode = respCode;
	  this.respMesg = respMesg;
	  this.sign = sign;
	  this.token = token;
	  this.userID = userID;
	  this.version = version;
	 }
	 /**
	  * Concatenates all 21 fields, and Java string concatenation prints a null field as the text
	  * "null". For example, a bean from the no-argument constructor prints
	  * "IDentityAuthenticationBean [appMsg=null, appStatus=null, ...]". The token, sign and idNum
	  * values appear verbatim, so any logged copy of this string carries them.
	  */
	 @Override
	 public String toString() {
	  return "IDentityAuthenticationBean [appMsg=" + appMsg
	    + ", appStatus=" + appStatus + ", cerAppInfo=" + cerAppInfo
	    + ", cerStatus=" + cerStatus + ", chanType=" + chanType
	    + ", entranceID=" + entranceID + ", idName=" + idName
	    + ", idNum=" + idNum + ", lastAppDate=" + lastAppDate
	    + ", locationiden=" + locationiden + ", locationidenDetail="
	    + locationidenDetail + ", loginPhone=" + loginPhone
	    + ", nowResidence=" + nowResidence + ", nowResidenceDetail="
	    + nowResidenceDetail + ", reqTime=" + reqTime + ", respCode="
	    + respCode + ", respMesg=" + respMesg + ", sign=" + sign
	    + ", token=" + token + ", userID=" + userID + ", version="
	    + version + "]";
	 }
	}
