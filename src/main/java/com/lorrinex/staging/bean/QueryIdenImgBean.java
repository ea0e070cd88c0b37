/*
 * Stores eight text values as one record, set through either the all-fields constructor or
 * per-field setters and read back through getters; no value is checked or converted.
 */
package com.lorrinex.staging.bean;

public class QueryIdenImgBean {
	/**
	 * Fields are private, unlike the public fields of some sibling records, so the accessors are
	 * the only way in.
	 */
	private String chanType;
	private String entranceID;
	private String reqTime;
	private String respCode;
	private String respMesg;
	private String positiveIDcardImgURL;
	private String negativeIDcardImgURL;
	private String imgInfoStatus;

	/**
	 * Leaves all fields null.
	 */
	public QueryIdenImgBean() {
		
		super();
	}

	/**
	 * Parameters are all Strings in field order, so swapped arguments compile silently.
	 */
	public QueryIdenImgBean(String chanType, String entranceID, String reqTime,
			String respCode, String respMesg, String positiveIDcardImgURL,
			String negativeIDcardImgURL, String imgInfoStatus) {
		super();
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.positiveIDcardImgURL = positiveIDcardImgURL;
		this.negativeIDcardImgURL = negativeIDcardImgURL;
		this.imgInfoStatus = imgInfoStatus;
	}

	@Override
	public String toString() {
		// The tail of this text depends on the instance rather than the fields. getClass adds the
		// class name; hashCode is not overridden, so it gives the identity hash; and
		// super.toString is Object's version, the class name plus that hash in hex. Two objects
		// with equal fields therefore print differently, so the string does not serve for
		// comparing contents.
		return "QueryIdenImgBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg + ", positiveIDcardImgURL="
				+ positiveIDcardImgURL + ", negativeIDcardImgURL="
				+ negativeIDcardImgURL + ", imgInfoStatus=" + imgInfoStatus
				+ ", getClass()=" + getClass() + ", hashCode()=" + hashCode()
				+ ", toString()=" + super.toString() + "]";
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

	public String getPositiveIDcardImgURL() {
		return positiveIDcardImgURL;
	}

	public void setPositiveIDcardImgURL(String positiveIDcardImgURL) {
		this.positiveIDcardImgURL = positiveIDcardImgURL;
	}

	public String getNegativeIDcardImgURL() {
		return negativeIDcardImgURL;
	}

	public void setNegativeIDcardImgURL(String negativeIDcardImgURL) {
		this.negativeIDcardImgURL = negativeIDcardImgURL;
	}

	public String getImgInfoStatus() {
		return imgInfoStatus;
	}

	public void setImgInfoStatus(String imgInfoStatus) {
		this.imgInfoStatus = imgInfoStatus;
	}

}
