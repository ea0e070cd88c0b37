/*
 * Holds one record of twenty-nine text fields plus a list of FRetMonPlanStr entries, all private
 * and reached through matching getters and setters. Nothing here parses, validates or derives a
 * value: amounts, counts and dates stay as whatever strings were set, and any arithmetic on them
 * falls to the caller. toString joins every field and the list into one line.
 */
package com.lorrinex.staging.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null, including
 * planList; callers reading the list must allow for null.
 */
public class QueryApplyMoneyInfoBean {
	private String chanType;

	private String entranceID;

	private String reqTime;

	/**
	 * respCode and respMesg are only stored; nothing here interprets them or sets them from
	 * another field.
	 */
	private String respCode;

	private String respMesg;
	
	private String loanStatus;
	
	private String retLoanStatus;
	
	private String orderStatus;

	private String freeMon;

	private String canUserMon;

	private String reason;

	/**
	 * Amount and count fields such as money, loanMoney, nper and surplusDays are Strings, so an
	 * empty or non-numeric value reaches the caller unchanged; for example, Integer.parseInt on an
	 * nper of "" throws NumberFormatException, so any parse must handle that.
	 */
	private String money;
	
	private String virtualStatus;
	
	private String loanID;
	
	private String loanTime;
	
	private String bankNo;

	private String bankName;
	
	private String applyDate;
	
	private String authorization;
	
	private String loanSignDate;
	
	private String loanMoney;
	
	private String nper;
	
	private String currentBalance;
	
	private String payMent;
	
	private String nowDate;
	
	private String overdueMoney;
	
	private String nowNper;
	
	private String surplusDays;

	/**
	 * Holds the list reference as set; it is not copied on the way in or out, so changes made
	 * through getPlanList are seen by this object too.
	 */
	private List<FRetMonPlanStr> planList;	
	
	private String  actualPaymentAmount;

	/**
	 * Each accessor pair reads or writes only its own private field, with no side effect on any
	 * other field.
	 */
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

	public String getLoanStatus() {
		return loanStatus;
	}

	public void setLoanStatus(String loanStatus) {
		this.loanStatus = loanStatus;
	}

	public String getRetLoanStatus() {
		return retLoanStatus;
	}

	public void setRetLoanStatus(String retLoanStatus) {
		this.retLoanStatus = retLoanStatus;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getFreeMon() {
		return freeMon;
	}

	public void setFreeMon(String freeMon) {
		this.freeMon = freeMon;
	}

	public String getCanUserMon() {
		return canUserMon;
	}

	public void setCanUserMon(String canUserMon) {
		this.canUserMon = canUserMon;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getVirtualStatus() {
		return virtualStatus;
	}

	public void setVirtualStatus(String virtualStatus) {
		this.virtualStatus = virtualStatus;
	}

	public String getLoanID() {
		return loanID;
	}

	public void setLoanID(String loanID) {
		this.loanID = loanID;
	}

	public String getLoanTime() {
		return loanTime;
	}

	public void setLoanTime(String loanTime) {
		this.loanTime = loanTime;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public String getAuthorization() {
		return authorization;
	}

	public void setAuthorization(String authorization) {
		this.authorization = authorization;
	}

	public String getLoanSignDate() {
		return loanSignDate;
	}

	public void setLoanSignDate(String loanSignDate) {
		this.loanSignDate = loanSignDate;
	}

	public String getLoanMoney() {
		return loanMoney;
	}

	public void setLoanMoney(String loanMoney) {
		this.loanMoney = loanMoney;
	}

	public String getNper() {
		return nper;
	}

	public void setNper(String nper) {
		this.nper = nper;
	}

	public String getCurrentBalance() {
		return currentBalance;
	}

	public void setCurrentBalance(String currentBalance) {
		this.currentBalance = currentBalance;
	}

	public String getPayMent() {
		return payMent;
	}

	public void setPayMent(String payMent) {
		this.payMent = payMent;
	}

	public String getNowDate() {
		return nowDate;
	}

	public void setNowDate(String nowDate) {
		this.nowDate = nowDate;
	}

	public String getOverdueMoney() {
		return overdueMoney;
	}

	public void setOverdueMoney(String overdueMoney) {
		this.overdueMoney = overdueMoney;
	}

	public String getNowNper() {
		return nowNper;
	}

	public void setNowNper(String nowNper) {
		this.nowNper = nowNper;
	}

	public String getSurplusDays() {
		return surplusDays;
	}

	public void setSurplusDays(String surplusDays) {
		this.surplusDays = surplusDays;
	}

	public String getActualPaymentAmount() {
		return actualPaymentAmount;
	}

	public void setActualPaymentAmount(String actualPaymentAmount) {
		this.actualPaymentAmount = actualPaymentAmount;
	}

	/**
	 * Returns the stored list itself, or null if setPlanList was never called.
	 */
	public List<FRetMonPlanStr> getPlanList() {
		return planList;
	}

	/**
	 * Keeps the caller's list by reference; passing null is accepted and makes getPlanList return
	 * null.
	 */
	public void setPlanList(List<FRetMonPlanStr> planList) {
		this.planList = planList;
	}

	@Override
	public String toString() {
		// planList is printed last, after actualPaymentAmount, even though it is declared before
		// it; a standard List prints each FRetMonPlanStr through that element's own toString, and
		// a null list prints as null.
		return "QueryApplyMoneyInfoBean [chanType=" + chanType
				+ ", entranceID=" + entranceID + ", reqTime=" + reqTime
				+ ", respCode=" + respCode + ", respMesg=" + respMesg
				+ ", loanStatus=" + loanStatus + ", retLoanStatus="
				+ retLoanStatus + ", orderStatus=" + orderStatus
				+ ", freeMon=" + freeMon + ", canUserMon=" + canUserMon
				+ ", reason=" + reason + ", money=" + money
				+ ", virtualStatus=" + virtualStatus + ", loanID=" + loanID
				+ ", loanTime=" + loanTime + ", bankNo=" + bankNo
				+ ", bankName=" + bankName + ", applyDate=" + applyDate
				+ ", authorization=" + authorization + ", loanSignDate="
				+ loanSignDate + ", loanMoney=" + loanMoney + ", nper=" + nper
				+ ", currentBalance=" + currentBalance + ", payMent=" + payMent
				+ ", nowDate=" + nowDate + ", overdueMoney=" + overdueMoney
				+ ", nowNper=" + nowNper + ", surplusDays=" + surplusDays
				+ ", actualPaymentAmount=" + actualPaymentAmount
				+ ", planList=" + planList + "]";
	}
	
	
	
}
