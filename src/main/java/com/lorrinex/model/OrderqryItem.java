/*
 * Holds one order row: sixteen String fields plus a boolean flag, each with a getter and setter
 * and no validation or cross-field logic. Amount-like values such as ordAmt, fee, overFee,
 * lateFee, totAmt and redPackAmt are separate texts, and nothing here derives totAmt from the
 * others. Whoever fills the object must keep them consistent.
 */
package com.lorrinex.model;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so adding or removing fields changes the
 * derived id and stops older serialized forms from loading.
 */
public class OrderqryItem implements Serializable {
	/**
	 * Starts false. Its accessor is isFlag, the JavaBean boolean form, so bean-based mappers see a
	 * property named flag.
	 */
	private boolean flag;
	private String ordId;
	private String ordTime;
	private String orderType;
	private String ordAmt;
	private String status;
	private String lendDay;
	private String repayStatus;
	private String fee;
	private String overDay;
	private String overFee;
	private String totAmt;
	private String lateFee;
	/**
	 * Text carried alongside the row data; setting it does not change flag or status.
	 */
	private String errMesg;
	private String orgName;
	private String prodName;
	private String redPackAmt;
	
	
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public String getOrdId() {
		return ordId;
	}
	public void setOrdId(String ordId) {
		this.ordId = ordId;
	}
	public String getOrdTime() {
		return ordTime;
	}
	public void setOrdTime(String ordTime) {
		this.ordTime = ordTime;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public String getOrdAmt() {
		return ordAmt;
	}
	public void setOrdAmt(String ordAmt) {
		this.ordAmt = ordAmt;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getLendDay() {
		return lendDay;
	}
	public void setLendDay(String lendDay) {
		this.lendDay = lendDay;
	}
	public String getRepayStatus() {
		return repayStatus;
	}
	public void setRepayStatus(String repayStatus) {
		this.repayStatus = repayStatus;
	}
	public String getFee() {
		return fee;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public String getOverDay() {
		return overDay;
	}
	public void setOverDay(String overDay) {
		this.overDay = overDay;
	}
	public String getOverFee() {
		return overFee;
	}
	public void setOverFee(String overFee) {
		this.overFee = overFee;
	}
	public String getTotAmt() {
		return totAmt;
	}
	public void setTotAmt(String totAmt) {
		this.totAmt = totAmt;
	}
	public String getLateFee() {
		return lateFee;
	}
	public void setLateFee(String lateFee) {
		this.lateFee = lateFee;
	}
	public String getErrMesg() {
		return errMesg;
	}
	public void setErrMesg(String errMesg) {
		this.errMesg = errMesg;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public String getProdName() {
		return prodName;
	}
	public void setProdName(String prodName) {
		this.prodName = prodName;
	} 
	public String getRedPackAmt() {
		return redPackAmt;
	}
	public void setRedPackAmt(String redPackAmt) {
		this.redPackAmt = redPackAmt;
	} 
}
