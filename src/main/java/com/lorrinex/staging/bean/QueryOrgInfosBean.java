/*
 * Groups fifteen public fields into one record, one of them a list of OProduct entries that each
 * carry seven text values. Both classes offer an empty and an all-fields constructor plus getters
 * and setters, and nothing is validated or converted. The outer toString prints the list by
 * calling each entry's toString. Because OProduct is a non-static inner class, every entry is tied
 * to an enclosing QueryOrgInfosBean instance.
 */
package com.lorrinex.staging.bean;

import java.util.List;

public class QueryOrgInfosBean {
	
	/**
	 * Fields are public, so the accessors below are optional routes to the same storage; setting a
	 * field directly or through its setter has the same effect.
	 */
	public String chanType;
	public String entranceID;
	public String loginPhone;
	public List<OProduct> opList;
	public String orgCode;
	public String orgName;
	public String orgShortName;
	public String recoCode;
	public String reqTime;
	public String respCode;
	public String respMesg;
	public String sign;
	public String token;
	public String userID;
	public String version;
	
	/**
	 * Takes the fields in their alphabetical declaration order, with the product list fourth;
	 * opList is stored by reference without copying.
	 */
	public QueryOrgInfosBean(String chanType, String entranceID,
			String loginPhone, List<OProduct> opList, String orgCode,
			String orgName, String orgShortName, String recoCode,
			String reqTime, String respCode, String respMesg, String sign,
			String token, String userID, String version) {
		super();
		this.chanType = chanType;
		this.entranceID = entranceID;
		this.loginPhone = loginPhone;
		this.opList = opList;
		this.orgCode = orgCode;
		this.orgName = orgName;
		this.orgShortName = orgShortName;
		this.recoCode = recoCode;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.sign = sign;
		this.token = token;
		this.userID = userID;
		this.version = version;
	}
	
	/**
	 * Leaves every field null, including opList.
	 */
	public QueryOrgInfosBean() {
		super();
	}

	/**
	 * Declared without static, so an instance can only be made through an existing outer object,
	 * as in outer.new OProduct(), and each entry keeps a hidden reference to that outer object.
	 */
	public class OProduct{
		
		public String fistAmt;
		public String increaseAmt;
		public String nper;
		public String price;
		public String prodName;
		public String productCode;
		public String totalAmount;
		
		/**
		 * Seven String parameters in field order; none are checked, so a value passed in the wrong
		 * slot is stored as is.
		 */
		public OProduct(String fistAmt, String increaseAmt, String nper,
				String price, String prodName, String productCode,
				String totalAmount) {
			super();
			this.fistAmt = fistAmt;
			this.increaseAmt = increaseAmt;
			this.nper = nper;
			this.price = price;
			this.prodName = prodName;
			this.productCode = productCode;
			this.totalAmount = totalAmount;
		}
		
		/**
		 * Leaves all seven fields null; an enclosing instance is still needed to call it.
		 */
		public OProduct() {
		
		}

		public String getFistAmt() {
			return fistAmt;
		}
		public void setFistAmt(String fistAmt) {
			this.fistAmt = fistAmt;
		}
		public String getIncreaseAmt() {
			return increaseAmt;
		}
		public void setIncreaseAmt(String increaseAmt) {
			this.increaseAmt = increaseAmt;
		}
		public String getNper() {
			return nper;
		}
		public void setNper(String nper) {
			this.nper = nper;
		}
		public String getPrice() {
			return price;
		}
		public void setPrice(String price) {
			this.price = price;
		}
		public String getProdName() {
			return prodName;
		}
		public void setProdName(String prodName) {
			this.prodName = prodName;
		}
		public String getProductCode() {
			return productCode;
		}
		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}
		public String getTotalAmount() {
			return totalAmount;
		}
		public void setTotalAmount(String totalAmount) {
			this.totalAmount = totalAmount;
		}

		@Override
		public String toString() {
			return "OProduct [fistAmt=" + fistAmt + ", increaseAmt="
					+ increaseAmt + ", nper=" + nper + ", price=" + price
					+ ", prodName=" + prodName + ", productCode=" + productCode
					+ ", totalAmount=" + totalAmount + "]";
		}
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
	public String getLoginPhone() {
		return loginPhone;
	}
	public void setLoginPhone(String loginPhone) {
		this.loginPhone = loginPhone;
	}
	/**
	 * Returns the same list that was set, so edits through it change this object.
	 */
	public List<OProduct> getOpList() {
		return opList;
	}
	/**
	 * Accepts null, which later makes getOpList return null.
	 */
	public void setOpList(List<OProduct> opList) {
		this.opList = opList;
	}
	public String getOrgCode() {
		return orgCode;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public String getOrgShortName() {
		return orgShortName;
	}
	public void setOrgShortName(String orgShortName) {
		this.orgShortName = orgShortName;
	}
	public String getRecoCode() {
		return recoCode;
	}
	public void setRecoCode(String recoCode) {
		this.recoCode = recoCode;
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
	public String getSign() {
		return sign;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	@Override
	public String toString() {
		// Prints opList through the list's own toString, which for a standard List calls
		// OProduct.toString on each entry; a null list prints as null.
		return "QueryOrgInfosBean [chanType=" + chanType + ", entranceID="
				+ entranceID + ", loginPhone=" + loginPhone + ", opList="
				+ opList + ", orgCode=" + orgCode + ", orgName=" + orgName
				+ ", orgShortName=" + orgShortName + ", recoCode=" + recoCode
				+ ", reqTime=" + reqTime + ", respCode=" + respCode
				+ ", respMesg=" + respMesg + ", sign=" + sign + ", token="
				+ token + ", userID=" + userID + ", version=" + version + "]";
	}
	

	
}
