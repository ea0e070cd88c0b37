/*
 * Carries one pack record as eleven String fields behind plain getters and setters, with no logic
 * tying them together. WelfareItem has the same eleven field names and types, so a value read from
 * a getter here can be passed straight to the same-named setter there.
 */
package com.lorrinex.model;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the field list is part of the serialized
 * form. Changing fields breaks reading instances stored before the change.
 */
public class InstallredPack implements Serializable {
	private	String userPackId;           
	private	String packAmt;             	
	/**
	 * The dates here are unparsed text, and nothing checks that startEffeDate comes before
	 * effeEndDate.
	 */
	private	String createDate;           
	private	String effeEndDate;          	
	private	String packStatus;          
	private	String prodType;            
	private	String startEffeDate;        	
	private	String packName;             	
	private	String useDate;              
	private	String packDesc;       
	private	String useDesc;
	public String getUserPackId() {
		return userPackId;
	}
	public void setUserPackId(String userPackId) {
		this.userPackId = userPackId;
	}
	public String getPackAmt() {
		return packAmt;
	}
	public void setPackAmt(String packAmt) {
		this.packAmt = packAmt;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getEffeEndDate() {
		return effeEndDate;
	}
	public void setEffeEndDate(String effeEndDate) {
		this.effeEndDate = effeEndDate;
	}
	public String getPackStatus() {
		return packStatus;
	}
	public void setPackStatus(String packStatus) {
		this.packStatus = packStatus;
	}
	public String getProdType() {
		return prodType;
	}
	public void setProdType(String prodType) {
		this.prodType = prodType;
	}
	public String getStartEffeDate() {
		return startEffeDate;
	}
	public void setStartEffeDate(String startEffeDate) {
		this.startEffeDate = startEffeDate;
	}
	public String getPackName() {
		return packName;
	}
	public void setPackName(String packName) {
		this.packName = packName;
	}
	public String getUseDate() {
		return useDate;
	}
	public void setUseDate(String useDate) {
		this.useDate = useDate;
	}
	public String getPackDesc() {
		return packDesc;
	}
	public void setPackDesc(String packDesc) {
		this.packDesc = packDesc;
	}
	public String getUseDesc() {
		return useDesc;
	}
	public void setUseDesc(String useDesc) {
		this.useDesc = useDesc;
	}
	
	
	
}
