/*
 * Plain Serializable holder of eight String fields, each null until its setter runs. Nothing here
 * converts or checks them.
 */
package com.lorrinex.model;

import java.io.Serializable;

public class UserPalin implements Serializable {

	private String palinId;
	private String period;
	/**
	 * period, amount and returnAmount are text; parse them, and check for null, before any
	 * arithmetic.
	 */
	private String status;
	private String amount;
	private String desc;
	private String palinReturnDate;
	/**
	 * palinReturnDate and returnDate are separate strings with no date parsing; callers decide how
	 * to read each.
	 */
	private String returnDate;
	private String returnAmount;

	public void setPalinId(String palinId) {
		this.palinId = palinId;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public String getPalinReturnDate() {
		return palinReturnDate;
	}

	public void setPalinReturnDate(String palinReturnDate) {
		this.palinReturnDate = palinReturnDate;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getReturnAmount() {
		return returnAmount;
	}

	public void setReturnAmount(String returnAmount) {
		this.returnAmount = returnAmount;
	}

}
