/*
 * Carries six text values as one record that can be passed between Android components through a
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that
 * same order into a fresh instance built with the empty constructor. The two sequences must stay
 * in step, because a Parcel keeps no field names.
 */
package com.lorrinex.staging.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PalinRespParam implements Parcelable {
	public String palinId;
	public String period;
	public String retAmt;
	public String realAmt;
	public String retAmtDate;
	public String status;

	public PalinRespParam() {
		super();
	}

	public PalinRespParam(String palinId, String period, String retAmt,
			String realAmt, String retAmtDate, String status) {
		super();
		this.palinId = palinId;
		this.period = period;
		this.retAmt = retAmt;
		this.realAmt = realAmt;
		this.retAmtDate = retAmtDate;
		this.status = status;
	}

	public String getPalinId() {
		return palinId;
	}

	public void setPalinId(String palinId) {
		this.palinId = palinId;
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
		return "PalinRespParam [palinId=" + palinId + ", period=" + period
				+ ", retAmt=" + retAmt + ", realAmt=" + realAmt
				+ ", retAmtDate=" + retAmtDate + ", status=" + status + "]";
	}

	@Override
	public int describeContents() {
		// Zero declares that the flattened data holds no file descriptors, which holds here
		// because only strings are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the parcel layout: palinId, period, retAmt, realAmt, retAmtDate, status;
		// adding or reordering a field means changing createFromParcel identically. writeString
		// accepts null, so an unset field round-trips as null.
		dest.writeString(palinId);					
		dest.writeString(period);				
		dest.writeString(retAmt);				
		dest.writeString(realAmt);				
		dest.writeString(retAmtDate);				
		dest.writeString(status);				
	}
	
	public static final Parcelable.Creator<PalinRespParam> CREATOR = new Creator<PalinRespParam>() {
		
		@Override
		public PalinRespParam[] newArray(int size) {
			// Returns an array of the requested size whose slots all start as null.
			return new PalinRespParam[size];
		}
		
		@Override
		public PalinRespParam createFromParcel(Parcel source) {
			PalinRespParam cus = new PalinRespParam();
			cus.palinId = source.readString();
			cus.period = source.readString();
			cus.retAmt = source.readString();
			cus.realAmt = source.readString();
			cus.retAmtDate = source.readString();
			cus.status = source.readString();
			return cus;
		}
	};
}
