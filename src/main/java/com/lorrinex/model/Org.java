/*
 * Plain Serializable holder for an org's id, name, image URL and a flag. The strings start null
 * and flag starts false.
 */
package com.lorrinex.model;

import java.io.Serializable;

public class Org implements Serializable {

	private String orgId;
	private String orgName;
	/**
	 * Stored as given; nothing here checks or loads the address.
	 */
	private String imgUrl;
	private boolean flag;

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

}
