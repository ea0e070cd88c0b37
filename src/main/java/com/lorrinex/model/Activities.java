/*
 * Holds one pack record as plain text fields with getters and setters. Nothing here computes,
 * checks or links values, so every field stays null until its setter runs. Even the amount, count
 * and date fields are Strings, so their format and range are whatever the caller supplied, and
 * comparing or summing them needs parsing first.
 */
package com.lorrinex.model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives one from
 * the class shape. Adding, removing or retyping a field changes that id, and copies serialized
 * earlier will then fail to read back.
 */
public class Activities implements Serializable{

	private String packId;
	private String packName;
	private String day;
	private String startDate;
	private String endDate;
	private String startEffeDate;
	private String effeEndDate;
	/**
	 * Amounts and counts from here down are text. "10" and "10.00" are unequal to equals, and they
	 * sort by character, not by number.
	 */
	private String totalAmt;
	private String joinUserCount;
	private String packCount;
	private String eachPackAmt;
	private String imgPathSmall;
	private String imgPathMid;
	private String imgPathBig;
	private String packDesc;
	private String packCode;
	/**
	 * Kept as a String, not a boolean, so whatever marker the source sends is stored as is and
	 * never converted.
	 */
	private String joined;
	private String remark;
	private String htmlUrl;
	
	
	public String getPackId() {
		return packId;
	}
	public void setPackId(String packId) {
		this.packId = packId;
	}
	public String getPackName() {
		return packName;
	}
	public void setPackName(String packName) {
		this.packName = packName;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getStartEffeDate() {
		return startEffeDate;
	}
	public void setStartEffeDate(String startEffeDate) {
		this.startEffeDate = startEffeDate;
	}
	public String getEffeEndDate() {
		return effeEndDate;
	}
	public void setEffeEndDate(String effeEndDate) {
		this.effeEndDate = effeEndDate;
	}
	public String getTotalAmt() {
		return totalAmt;
	}
	public void setTotalAmt(String totalAmt) {
		this.totalAmt = totalAmt;
	}
	public String getJoinUserCount() {
		return joinUserCount;
	}
	public void setJoinUserCount(String joinUserCount) {
		this.joinUserCount = joinUserCount;
	}
	public String getPackCount() {
		return packCount;
	}
	public void setPackCount(String packCount) {
		this.packCount = packCount;
	}
	public String getEachPackAmt() {
		return eachPackAmt;
	}
	public void setEachPackAmt(String eachPackAmt) {
		this.eachPackAmt = eachPackAmt;
	}
	public String getImgPathSmall() {
		return imgPathSmall;
	}
	public void setImgPathSmall(String imgPathSmall) {
		this.imgPathSmall = imgPathSmall;
	}
	public String getImgPathMid() {
		return imgPathMid;
	}
	public void setImgPathMid(String imgPathMid) {
		this.imgPathMid = imgPathMid;
	}
	public String getImgPathBig() {
		return imgPathBig;
	}
	public void setImgPathBig(String imgPathBig) {
		this.imgPathBig = imgPathBig;
	}
	public String getPackDesc() {
		return packDesc;
	}
	public void setPackDesc(String packDesc) {
		this.packDesc = packDesc;
	}
	public String getPackCode() {
		return packCode;
	}
	public void setPackCode(String packCode) {
		this.packCode = packCode;
	}
	public String getJoined() {
		return joined;
	}
	public void setJoined(String joined) {
		this.joined = joined;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getHtmlUrl() {
		return htmlUrl;
	}
	public void setHtmlUrl(String htmlUrl) {
		this.htmlUrl = htmlUrl;
	}
	
	
}
