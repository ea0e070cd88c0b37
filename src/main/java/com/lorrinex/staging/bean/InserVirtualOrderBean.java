/*
 * Holds the same five String values as InserTrueOrderBean, but the fields are private, so the
 * get/set pairs are the only way in. Instances start empty, and toString prints all five, showing
 * "null" for any unset value.
 */
package com.lorrinex.staging.bean;

/**
 * 虚拟订单 bean
 */

public class InserVirtualOrderBean {
	private String chanType;
	private String entranceID;
	private String reqTime;
	private String respCode;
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
	public InserVirtualOrderBean() {
		super();
	}
	/**
	 * Declared after the constructor, yet like the other fields it starts null and is read and
	 * written only through getRespMesg and setRespMesg.
	 */
	private String respMesg;
	@Override
	public String toString() {
		return "InserVirtualOrderBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + "]";
	}

}
