/*
 * Plain Serializable holder of sixteen String fields for one product, each null until its setter
 * runs. Nothing here validates, trims or converts a value, so a getter returns exactly what was
 * set.
 */
package com.lorrinex.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form depends on the field list; adding,
 * removing or renaming a field stops copies written earlier from being read back.
 */
public class ProdItem implements Serializable {

	private String prodId;
	private String prodName;
	/**
	 * prodPrice, fee, freeFee, prcMon and periods are text; parse them, and check for null, before
	 * doing arithmetic.
	 */
	private String prodPrice;
	private String prodDesc;
	private String prcMon;
	private String addr;
	private String freeType;
	private String fee;
	private String freeFee;
	private String periods;
	private String prodUrl;
	/**
	 * prodUrl and prodBigUrl are two separate strings; nothing here falls back from one to the
	 * other when one is missing.
	 */
	private String prodBigUrl;
	private String orgShortName;
	private String orgName;
	private String orgPhone;
	/**
	 * orgId, orgName, orgShortName and orgPhone are copied in per product; nothing here ties them
	 * to an Org object.
	 */
	private String orgId;

	public String getProdId() {
		return prodId;
	}

	public void setProdId(String prodId) {
		this.prodId = prodId;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getProdPrice() {
		return prodPrice;
	}

	public void setProdPrice(String prodPrice) {
		this.prodPrice = prodPrice;
	}

	public String getProdDesc() {
		return prodDesc;
	}

	public void setProdDesc(String prodDesc) {
		this.prodDesc = prodDesc;
	}

	public String getPrcMon() {
		return prcMon;
	}

	public void setPrcMon(String prcMon) {
		this.prcMon = prcMon;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getFreeType() {
		return freeType;
	}

	public void setFreeType(String freeType) {
		this.freeType = freeType;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getFreeFee() {
		return freeFee;
	}

	public void setFreeFee(String freeFee) {
		this.freeFee = freeFee;
	}

	public String getPeriods() {
		return periods;
	}

	public void setPeriods(String periods) {
		this.periods = periods;
	}

	public String getProdUrl() {
		return prodUrl;
	}

	public void setProdUrl(String prodUrl) {
		this.prodUrl = prodUrl;
	}

	public String getProdBigUrl() {
		return prodBigUrl;
	}

	public void setProdBigUrl(String prodBigUrl) {
		this.prodBigUrl = prodBigUrl;
	}

	public String getOrgShortName() {
		return orgShortName;
	}

	public void setOrgShortName(String orgShortName) {
		this.orgShortName = orgShortName;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgPhone() {
		return orgPhone;
	}

	public void setOrgPhone(String orgPhone) {
		this.orgPhone = orgPhone;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

}
