/*
 * Plain Serializable holder of six String fields, each null until its setter runs, with no checks
 * or conversions.
 */
package com.lorrinex.model;

import java.io.Serializable;

public class OpinionItem implements Serializable {

	private String feedbackId;
	/**
	 * Kept as text, so any date parsing or ordering is left to the code that reads it.
	 */
	private String feedTime;
	private String feedback;
	private String dealDesc;
	private String dealStatus;
	private String dealTime;

	public void setFeedbackId(String feedbackId) {
		this.feedbackId = feedbackId;
	}

	public String getFeedTime() {
		return feedTime;
	}

	public void setFeedTime(String feedTime) {
		this.feedTime = feedTime;
	}

	public String getFeedback() {
		return feedback;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public String getDealDesc() {
		return dealDesc;
	}

	public void setDealDesc(String dealDesc) {
		this.dealDesc = dealDesc;
	}

	public void setDealStatus(String dealStatus) {
		this.dealStatus = dealStatus;
	}

	public void setDealTime(String dealTime) {
		this.dealTime = dealTime;
	}

}
