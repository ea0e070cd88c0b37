/*
 * Groups product-level text fields with a list of Nper entries. nper is kept both as a single
 * String here and in each entry of nperList, and nothing keeps the two in step. The getters and
 * setters only store and return values, with no defaults.
 */
package com.lorrinex.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes nperList, so the List implementation assigned to it must
 * itself be serializable for writeObject to succeed. Nper already is.
 */
public class ProdInfo implements Serializable {
	private String nper;
	private String amount;
	private String colors;
	private String colorDef;
	private String memorys;
	private String memoryDef;
	private String bigImagePath;
	private String prodDesc;
	private String prodName;
	private String feeType;
	private String firstAmt;
	private List<Nper> nperList;
    
	
	public String getFirstAmt() {
		return firstAmt;
	}

	public void setFirstAmt(String firstAmt) {
		this.firstAmt = firstAmt;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
	 * object. It is null until setNperList is called.
	 */
	public List<Nper> getNperList() {
		return nperList;
	}

	public void setNperList(List<Nper> nperList) {
		this.nperList = nperList;
	}

	public String getNper() {
		return nper;
	}

	public void setNper(String nper) {
		this.nper = nper;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getColors() {
		return colors;
	}

	public void setColors(String colors) {
		this.colors = colors;
	}

	public String getColorDef() {
		return colorDef;
	}

	public void setColorDef(String colorDef) {
		this.colorDef = colorDef;
	}

	public String getMemorys() {
		return memorys;
	}

	public void setMemorys(String memorys) {
		this.memorys = memorys;
	}

	public String getMemoryDef() {
		return memoryDef;
	}

	public void setMemoryDef(String memoryDef) {
		this.memoryDef = memoryDef;
	}

	public String getBigImagePath() {
		return bigImagePath;
	}

	public void setBigImagePath(String bigImagePath) {
		this.bigImagePath = bigImagePath;
	}

	public String getProdDesc() {
		return prodDesc;
	}

	public void setProdDesc(String prodDesc) {
		this.prodDesc = prodDesc;
	}

}
