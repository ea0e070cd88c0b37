/*
 * Holds five strings, period, retAmt, realAmt, retAmtDate and status, with no parsing or checks;
 * the public fields and the getters and setters reach the same values, and toString prints all
 * five.
 */
package com.lorrinex.staging.utils;

public class TestPlan {

	public String period;
	public String retAmt;
	public String realAmt;
	public String retAmtDate;
	public String status;
	public TestPlan(String period,String retAmt,String realAmt,String retAmtDate,String status){
		this.period = period;
		this.retAmt = retAmt;
		this.realAmt = realAmt;
		this.retAmtDate = retAmtDate;
		this.status = status;
	}
	/**
	 * Leaves every field null until a setter or a direct assignment fills it.
	 */
	public TestPlan() {
		super();
	}
	
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public String getRetAmt() {
		return retAmt;
	}
	public void setRetAmt(String retAmt) {
		this.retAmt = retAmt;
	}
	public String getRealAmt() {
		return realAmt;
	}
	public void setRealAmt(String realAmt) {
		this.realAmt = realAmt;
	}
	public String getRetAmtDate() {
		return retAmtDate;
	}
	public void setRetAmtDate(String retAmtDate) {
		this.retAmtDate = retAmtDate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	@Override
	public String toString() {
		return "TestPlan [period=" + period + ", retAmt=" + retAmt
				+ ", realAmt=" + realAmt + ", retAmtDate=" + retAmtDate
				+ ", status=" + status + "]";
	}
	
}
