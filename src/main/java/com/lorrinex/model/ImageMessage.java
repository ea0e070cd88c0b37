/*
 * Holds one upload's data. HttpUtil.uploadFile sends phone as the userName form field, type as the
 * type field, and the file at path as the file part.
 */
package com.lorrinex.model;

import java.io.Serializable;

public class ImageMessage implements Serializable {

	private String phone;
	private String path;
	private String type;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
