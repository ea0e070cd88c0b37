/*
 * Holds one user's bank card record as plain public String fields: request and response data
 * (channel type, entrance ID, request time, response code and message, token) alongside bank name,
 * card number, bank code and bank location. Callers can fill it through the ten-argument
 * constructor, through the no-argument constructor plus setters, or by writing the public fields
 * directly. No value is validated, so any field may be null or empty.
 */
package com.lorrinex.staging.bean;

//用户银行卡信息JavaBean
public class BankCardInfoBean {
	public String chanType;
	public String entranceID;
	public String reqTime;
	public String respCode;
	public String respMesg;
	public String token;
	public String bankName;//银行名
	public String cardNo;//银行卡号
	public String bankNo;//银行编码
	public String banklocation;//银行所在地
	/**
	 * Arguments are assigned in the same order as the fields, with no checks. Swapping two
	 * adjacent String arguments still compiles but puts each value in the wrong field, so keep
	 * caller argument order matched to this list.
	 */
	public BankCardInfoBean(String chanType, String entranceID, String reqTime,
			String respCode, String respMesg, String token, String bankName,
			String cardNo, String bankNo, String banklocation) {
		super();
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.token = token;
		this.bankName = bankName;
		this.cardNo = cardNo;
		this.bankNo = bankNo;
		this.banklocation = banklocation;
	}
	public BankCardInfoBean() {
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
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public String getBankNo() {
		return bankNo;
	}
	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}
	public String getBanklocation() {
		return banklocation;
	}
	public void setBanklocation(String banklocation) {
		this.banklocation = banklocation;
	}
	@Override
	public String toString() {
		// Prints every field, including cardNo and token in full; a null field is rendered as the
		// text null.
		return "BankCardInfoBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + ", token=" + token
				+ ", bankName=" + bankName + ", cardNo=" + cardNo + ", bankNo="
				+ bankNo + ", banklocation=" + banklocation + "]";
	}
	
	
}
