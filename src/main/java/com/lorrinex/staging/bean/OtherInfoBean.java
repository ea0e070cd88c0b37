/*
 * Holds eleven text values together as one plain record. It has a no-argument constructor, an
 * all-fields constructor, a getter and setter for each field, and a toString that lists every
 * field. No method checks, trims or converts anything, so whatever string or null goes in comes
 * back out unchanged.
 */
package com.lorrinex.staging.bean;

public class OtherInfoBean {
	/**
	 * Every field is public, so code can bypass the setters; the getters and setters do nothing
	 * beyond reading and writing the same field.
	 */
	public String chanType;
	public String entranceID;
	public String reqTime;
	public String respCode;
	public String respMesg;
	public String token;
	public String email;
	public String qqNo;
	public String weixinNo;
	public String otherInfoStatus;
	public String lastAppDate;

	/**
	 * Leaves every field null until a setter or a direct assignment fills it.
	 */
	public OtherInfoBean() {

		super();
	}

	/**
	 * Arguments follow field declaration order; since all eleven parameters are Strings, the
	 * compiler cannot catch two values passed in swapped positions.
	 */
	public OtherInfoBean(String chanType, String entranceID, String reqTime,
			String respCode, String respMesg, String token, String email,
			String qqNo, String weixinNo, String otherInfoStatus,
			String lastAppDate) {
		super();
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.token = token;
		this.email = email;
		this.qqNo = qqNo;
		this.weixinNo = weixinNo;
		this.otherInfoStatus = otherInfoStatus;
		this.lastAppDate = lastAppDate;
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

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getQqNo() {
		return qqNo;
	}

	public void setQqNo(String qqNo) {
		this.qqNo = qqNo;
	}

	public String getWeixinNo() {
		return weixinNo;
	}

	public void setWeixinNo(String weixinNo) {
		this.weixinNo = weixinNo;
	}

	public String getOtherInfoStatus() {
		return otherInfoStatus;
	}

	public void setOtherInfoStatus(String otherInfoStatus) {
		this.otherInfoStatus = otherInfoStatus;
	}

	public String getLastAppDate() {
		return lastAppDate;
	}

	public void setLastAppDate(String lastAppDate) {
		this.lastAppDate = lastAppDate;
	}

	@Override
	public String toString() {
		// Builds the text by plain concatenation, so a null field prints as the word null rather
		// than throwing.
		return "OtherInfoBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + ", token=" + token
				+ ", email=" + email + ", qqNo=" + qqNo + ", weixinNo="
				+ weixinNo + ", otherInfoStatus=" + otherInfoStatus
				+ ", lastAppDate=" + lastAppDate + "]";
	}

}
