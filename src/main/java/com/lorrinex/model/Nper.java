/*
 * Pairs two String values, monthMon and nper, as a serializable element of the list that ProdInfo
 * holds in nperList.
 */
package com.lorrinex.model;

import java.io.Serializable;

public class Nper implements Serializable {
	private String monthMon;
	private String nper;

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

}
