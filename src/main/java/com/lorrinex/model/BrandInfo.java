/*
 * Plain Serializable holder for a brand id, name and flag, so it can travel in an Intent extra or
 * Bundle. The strings are null and flag is false until their setters run.
 */
package com.lorrinex.model;

import java.io.Serializable;

public class BrandInfo implements Serializable {

	private String brandId;
	private String name;
	private boolean flag;

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

}
