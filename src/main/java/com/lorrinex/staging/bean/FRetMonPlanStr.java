/*
 * Carries one monthly repayment-plan row (due amount, period, due date, overdue flag, status, paid
 * amount) as public Strings. It is Parcelable, so Android can pass it between components.
 * writeToParcel writes the six fields in a fixed order, and CREATOR.createFromParcel reads them
 * back into a new instance.
 */
package com.lorrinex.staging.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FRetMonPlanStr implements Parcelable {
	/**
	 *  retAmt;// 本期应还金额
		nper; //期次
		retAmtDate;//  本期应还日期  格式 MMdd
		overdue;//	是否逾期
		retStatus; //申请状态
		realAmt;//实还金额
	 */
	public  String retAmt;
	public  String nper;
	public  String retAmtDate;
	public  String overdue;
	public  String retStatus;
	public  String realAmt;
	/**
	 * Android's Parcel looks up this static field, which must be named CREATOR, to rebuild
	 * instances. newArray only allocates an array of nulls.
	 */
	public static final Parcelable.Creator<FRetMonPlanStr> CREATOR=new Parcelable.Creator<FRetMonPlanStr>(){
		
		@Override
		public FRetMonPlanStr createFromParcel(Parcel source) {
			 FRetMonPlanStr str=new FRetMonPlanStr();
			   // Reads must follow writeToParcel's order exactly, because the parcel stores
			   // strings without field names. A new field must be added at the same position in
			   // both methods, or every later value shifts into the wrong field.
			   str.retAmt=source.readString();
			   str.nper=source.readString();
			   str.retAmtDate=source.readString();
			   str.overdue=source.readString();
			   str.retStatus=source.readString();
			   str.realAmt=source.readString();
			   return str;
		}
		
		@Override
		public FRetMonPlanStr[] newArray(int size) {
			return new FRetMonPlanStr[size];
		}
	};
	@Override
	public String toString() {
		return "FRetMonPlanStr [retAmt=" + retAmt + ", nper=" + nper
				+ ", retAmtDate=" + retAmtDate + ", overdue=" + overdue
				+ ", retStatus=" + retStatus + ", realAmt=" + realAmt + "]";
	}
	public String getRetAmt() {
		return retAmt;
	}
	public void setRetAmt(String retAmt) {
		this.retAmt = retAmt;
	}
	public String getNper() {
		return nper;
	}
	public void setNper(String nper) {
		this.nper = nper;
	}
	public String getRetAmtDate() {
		return retAmtDate;
	}
	public void setRetAmtDate(String retAmtDate) {
		this.retAmtDate = retAmtDate;
	}
	public String getOverdue() {
		return overdue;
	}
	public void setOverdue(String overdue) {
		this.overdue = overdue;
	}
	public String getRetStatus() {
		return retStatus;
	}
	public void setRetStatus(String retStatus) {
		this.retStatus = retStatus;
	}
	public String getRealAmt() {
		return realAmt;
	}
	public void setRealAmt(String realAmt) {
		this.realAmt = realAmt;
	}
	@Override
	public int describeContents() {
		// Returns 0 because no field is a file descriptor.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(retAmt);
		dest.writeString(nper);
		dest.writeString(retAmtDate);
		dest.writeString(overdue);
		dest.writeString(retStatus);
		dest.writeString(realAmt);
	}
	
	
}
