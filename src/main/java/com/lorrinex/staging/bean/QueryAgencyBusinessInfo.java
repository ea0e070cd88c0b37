package com.lorrinex.staging.bean;

/**
 * Holds the response to an agency business query: the header fields plus agencyBusinessTypes, all
 * as text. No constructor is declared, so only the implicit no-arg one exists and every field
 * starts null.
 */
public class QueryAgencyBusinessInfo {

	/**
	 * The fields are public and also have accessors, and neither route validates the value.
	 */
	public String chanType;

	public String entranceID;

	public String reqTime;

	public String respCode;

	public String respMesg;

	public String token;

	/**
	 * Kept as one string. Any structure inside it is left to whoever reads it.
	 */
	public String agencyBusinessTypes;

	/**
	 * @return the chanType
	 */
	public String getChanType() {
		return chanType;
	}

	/**
	 * @param chanType
	 *            the chanType to set
	 */
	public void setChanType(String chanType) {
		this.chanType = chanType;
	}

	/**
	 * @return the entranceID
	 */
	public String getEntranceID() {
		return entranceID;
	}

	/**
	 * @param entranceID
	 *            the entranceID to set
	 */
	public void setEntranceID(String entranceID) {
		this.entranceID = entranceID;
	}

	/**
	 * @return the reqTime
	 */
	public String getReqTime() {
		return reqTime;
	}

	/**
	 * @param reqTime
	 *            the reqTime to set
	 */
	public void setReqTime(String reqTime) {
		this.reqTime = reqTime;
	}

	/**
	 * @return the respCode
	 */
	public String getRespCode() {
		return respCode;
	}

	/**
	 * @param respCode
	 *            the respCode to set
	 */
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	/**
	 * @return the respMesg
	 */
	public String getRespMesg() {
		return respMesg;
	}

	/**
	 * @param respMesg
	 *            the respMesg to set
	 */
	public void setRespMesg(String respMesg) {
		this.respMesg = respMesg;
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @param token
	 *            the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * @return the agencyBusinessTypes
	 */
	public String getAgencyBusinessTypes() {
		return agencyBusinessTypes;
	}

	/**
	 * @param agencyBusinessTypes
	 *            the agencyBusinessTypes to set
	 */
	public void setAgencyBusinessTypes(String agencyBusinessTypes) {
		this.agencyBusinessTypes = agencyBusinessTypes;
	}

	/**
	 * Includes every field in declaration order, and null values print as "null".
	 */
	@Override
	public String toString() {
		return "QueryAgencyBusinessInfo [chanType=" + chanType
				+ ", entranceID=" + entranceID + ", reqTime=" + reqTime
				+ ", respCode=" + respCode + ", respMesg=" + respMesg
				+ ", token=" + token + ", agencyBusinessTypes="
				+ agencyBusinessTypes + "]";
	}

}
