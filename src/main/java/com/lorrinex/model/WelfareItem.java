/*
 * Holds one welfare pack row: the eleven pack fields InstallredPack also has, plus a boolean flag
 * and small, mid and big image paths that Activities also carries. Each accessor only reads or
 * writes its own field. Status, dates and amount are text and are never checked against each other
 * here.
 */
package com.lorrinex.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serial form follows the field list, and changing fields
 * makes earlier serialized instances unreadable.
 */
public class WelfareItem implements Serializable{
	/**
	 * Defaults to false and is read through isFlag, so bean tools name the property flag, not
	 * isFlag.
	 */
	private boolean flag;
	private	String userPackId;           //用户领取红包（福利）ID  
	private	String packAmt;             	// 红包金额
	private	String createDate;           //领取日期
	private	String effeEndDate;          // 有效日期至
	private	String packStatus;           //红包状态
	private	String prodType;            // 产品类型
	private	String startEffeDate;        	// 有效日期自
	/**
	 * Like every field here, packName is stored exactly as set, null included, with no trimming.
	 */
	private	String packName;
	private	String useDate;              //使用日期
	private	String packDesc;       //红包描述   
	/**
	 * useDesc and the three image paths below are plain Strings with no format check, so a
	 * malformed path or an empty value passes through unchanged.
	 */
	private String useDesc;
	private String imgPathSmall;
	private String imgPathMid;
	private String imgPathBig;
	
	
	
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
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
	
}
