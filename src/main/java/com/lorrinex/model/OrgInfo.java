/*
 * Plain Serializable holder for an org's id, name, image URL and org_desc, all text and null until
 * set. It has the same first three fields as Org.
 */
package com.lorrinex.model;

import java.io.Serializable;

public class OrgInfo implements Serializable {

	private String orgId;
	private String orgName;
	private String imgUrl;
	private String org_desc;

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

	public String getOrg_desc() {
		return org_desc;
	}

	public void setOrg_desc(String org_desc) {
		this.org_desc = org_desc;
	}

}
