/*
 * Plain Serializable holder of fourteen String fields for one bill entry, each null until its
 * setter runs. No value is validated or converted, so callers parse amounts, periods and dates
 * themselves.
 */
package com.lorrinex.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list breaks reading serialized copies
 * written before the change.
 */
public class UserBillListModel implements Serializable {

	private String billId;
	private String prodCode;
	private String prodName;
	private String appDate;
	private String status;
	/**
	 * firAmt, saleAmt and amount are text; parse them, and check for null, before any arithmetic.
	 */
	private String firAmt;
	private String saleAmt;
	private String amount;
	private String desc;
	private String returnDate;
	/**
	 * completePeriod and totlePeriod are text, so compare them as numbers: as strings "10" sorts
	 * before "9".
	 */
	private String completePeriod;
	private String totlePeriod;
	private String orgName;
	/**
	 * status and orderType are kept as raw text; nothing here limits them to a set of known
	 * values.
	 */
	private String orderType;

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getProdCode() {
		return prodCode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getAppDate() {
		return appDate;
	}

	public void setAppDate(String appDate) {
		this.appDate = appDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFirAmt() {
		return firAmt;
	}

	public void setFirAmt(String firAmt) {
		this.firAmt = firAmt;
	}

	public String getSaleAmt() {
		return saleAmt;
	}

	public void setSaleAmt(String saleAmt) {
		this.saleAmt = saleAmt;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getCompletePeriod() {
		return completePeriod;
	}

	public void setCompletePeriod(String completePeriod) {
		this.completePeriod = completePeriod;
	}

	public String getTotlePeriod() {
		return totlePeriod;
	}

	public void setTotlePeriod(String totlePeriod) {
		this.totlePeriod = totlePeriod;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

}
