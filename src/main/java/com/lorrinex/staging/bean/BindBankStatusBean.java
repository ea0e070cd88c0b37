/*
 * Carries a bind-bank-card status response: channel, operator ID, request time, response code and
 * message, plus a bind status and its message. BindStatus supplies four status codes, B0 to B3, as
 * String constants that callers can compare against alwaysBankBindStatus. The bean never checks
 * that the stored status is one of them. Fields are private and reached only through the
 * constructors, getters and setters.
 */
package com.lorrinex.staging.bean;

/**
 * 类的作用：返回绑定银行卡JavaBean
 * 	B0：可绑卡
 *	B1：可绑卡
 *	B2：解绑银行卡
 *	B3：注册钱包
 *
 */
public class BindBankStatusBean {

	
	//可绑卡 -B0：可绑卡
	//		可绑卡 -B1：可绑卡
    //        解绑银行卡 -B2：	
    //		 注册钱包 -B3：
	public static interface BindStatus{
		/**
		 * B0 and B1 are both listed as able to bind. Compare with equals rather than ==, because
		 * alwaysBankBindStatus is a plain String that may be null or hold a value outside this
		 * set.
		 */
		public static final String B0="B0";
		public static final String B1="B1";
		public static final String B2="B2";
		public static final String B3="B3";
	}
	
	
	private String chanType;//来源渠道
	private String entranceID;//操作员ID
	private String reqTime;//请求时间
	private String respCode;//响应码
	private String respMesg;//响应信息
	/**
	 * Meant to hold one of the BindStatus codes, but the constructor and setter accept any string,
	 * including null.
	 */
	private String alwaysBankBindStatus;// 搭卡状态
	private String alwaysBankBindMsg;//搭卡信息
	
	public BindBankStatusBean(String chanType, String entranceID,
			String reqTime, String respCode, String respMesg,
			String alwaysBankBindStatus, String alwaysBankBindMsg) {
		super();
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.alwaysBankBindStatus = alwaysBankBindStatus;
		this.alwaysBankBindMsg = alwaysBankBindMsg;
	}
	public BindBankStatusBean() {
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
	public String getAlwaysBankBindStatus() {
		return alwaysBankBindStatus;
	}
	public void setAlwaysBankBindStatus(String alwaysBankBindStatus) {
		this.alwaysBankBindStatus = alwaysBankBindStatus;
	}
	public String getAlwaysBankBindMsg() {
		return alwaysBankBindMsg;
	}
	public void setAlwaysBankBindMsg(String alwaysBankBindMsg) {
		this.alwaysBankBindMsg = alwaysBankBindMsg;
	}
	@Override
	public String toString() {
		return "BindBankStatusBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", reqTime=" + reqTime + ", respCode="
				+ respCode + ", respMesg=" + respMesg
				+ ", alwaysBankBindStatus=" + alwaysBankBindStatus
				+ ", alwaysBankBindMsg=" + alwaysBankBindMsg + "]";
	}
	
	
}
