/*
 * Plain Serializable holder of nine String fields, each null until set; nothing here checks or
 * converts the values.
 */
package com.lorrinex.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form depends on the field list; adding or
 * removing a field stops copies written earlier from being read back.
 */
public class C3ProdInfo implements Serializable {

	private String prodCode;
	private String prodName;
	private String feeType;
	private String monthMon;
	private String nper;
	/**
	 * amount, monthMon and nper are text: parse them, and check for null, before any arithmetic.
	 */
	private String amount;
	private String color;
	private String memory;
	/**
	 * Stored as given; nothing here checks that it names an existing file or address.
	 */
	private String imagePath;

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

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getMonthMon() {
		return monthMon;
	}

	public void setMonthMon(String monthMon) {
		this.monthMon = monthMon;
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

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getMemory() {
		return memory;
	}

	public void setMemory(String memory) {
		this.memory = memory;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

}
