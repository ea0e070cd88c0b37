/*
 * Holds the result of a user-order query as public String fields: request data (channel, operator,
 * token, sign, version, times), response code and message, order details such as product and
 * organisation name with several amount and date fields, and a list of per-period repayment rows.
 * The inner class PalinRespParam models one row of that list with period, due amount, paid amount,
 * due date and status. Every value, including money and day counts, stays a String, so nothing
 * here parses or checks it. The object is filled through the 30-argument constructor, through the
 * no-argument constructor and setters, or by direct field writes.
 */
package com.lorrinex.staging.bean;

import java.util.List;

/**
 * 描述: 查询用户订单信息Bean
 */
public class CopyOfQueryUserOrderInfo {
	public String appDate;
	public String appMsg;
	public String billId;
	public String chanType;
	public String curDay;
	/**
	 * Kept as a String, so a leading zero as in 02 is preserved; nothing here limits it to known
	 * codes.
	 */
	public String curStatus;// 02---审核未通过
	public String demurrage;
	public String entranceID;
	public String instPer;
	public String lessonPlace;
	public String loanMoney;
	public String loginPhone;
	public String nowTime;
	public String orderStatus;
	public String orgName;
	/**
	 * Holds the repayment rows. It may be null when unset. The constructor and setter store the
	 * caller's list reference, so later changes to that list show through here.
	 */
	public List<PalinRespParam> palinList;
	public String perAmount;
	public String planAmt;
	public String planTime;
	public String prodName;
	/**
	 * Each PalinRespParam also has its own realAmt. This one belongs to the order itself, and this
	 * class does not keep the two in step.
	 */
	public String realAmt;
	public String reqTime;
	public String respCode;
	public String respMesg;
	public String serAmount;
	public String sign;
	public String surplusDays;
	public String token;
	public String userID;
	public String version;
	
	/**
	 * Assigns all 30 arguments in the same order as the field list, which is alphabetical by name.
	 * Most are adjacent Strings, so a shifted argument compiles but lands in the wrong field.
	 */
	public CopyOfQueryUserOrderInfo(String appDate, String appMsg,
			String billId, String chanType, String curDay, String curStatus,
			String demurrage, String entranceID, String instPer,
			String lessonPlace, String loanMoney, String loginPhone,
			String nowTime, String orderStatus, String orgName,
			List<PalinRespParam> palinList, String perAmount, String planAmt,
			String planTime, String prodName, String realAmt, String reqTime,
			String respCode, String respMesg, String serAmount, String sign,
			String surplusDays, String token, String userID, String version) {
		super();
		this.appDate = appDate;
		this.appMsg = appMsg;
		this.billId = billId;
		this.chanType = chanType;
		this.curDay = curDay;
		this.curStatus = curStatus;
		this.demurrage = demurrage;
		this.entranceID = entranceID;
		this.instPer = instPer;
		this.lessonPlace = lessonPlace;
		this.loanMoney = loanMoney;
		this.loginPhone = loginPhone;
		this.nowTime = nowTime;
		this.orderStatus = orderStatus;
		this.orgName = orgName;
		this.palinList = palinList;
		this.perAmount = perAmount;
		this.planAmt = planAmt;
		this.planTime = planTime;
		this.prodName = prodName;
		this.realAmt = realAmt;
		this.reqTime = reqTime;
		this.respCode = respCode;
		this.respMesg = respMesg;
		this.serAmount = serAmount;
		this.sign = sign;
		this.surplusDays = surplusDays;
		this.token = token;
		this.userID = userID;
		this.version = version;
	}

	/**
	 * Leaves every field null, including palinList, so code that reads the list must handle null
	 * until setPalinList or a field write supplies one.
	 */
	public CopyOfQueryUserOrderInfo() {
		super();
	}

	public String getAppDate() {
		return appDate;
	}

	public void setAppDate(String appDate) {
		this.appDate = appDate;
	}

	public String getAppMsg() {
		return appMsg;
	}

	public void setAppMsg(String appMsg) {
		this.appMsg = appMsg;
	}

	public String getBillId() {
		return billId;
	}

	public void setBillId(String billId) {
		this.billId = billId;
	}

	public String getChanType() {
		return chanType;
	}

	public void setChanType(String chanType) {
		this.chanType = chanType;
	}

	public String getCurDay() {
		return curDay;
	}

	public void setCurDay(String curDay) {
		this.curDay = curDay;
	}

	public String getCurStatus() {
		return curStatus;
	}

	public void setCurStatus(String curStatus) {
		this.curStatus = curStatus;
	}

	public String getDemurrage() {
		return demurrage;
	}

	public void setDemurrage(String demurrage) {
		this.demurrage = demurrage;
	}

	public String getEntranceID() {
		return entranceID;
	}

	public void setEntranceID(String entranceID) {
		this.entranceID = entranceID;
	}

	public String getInstPer() {
		return instPer;
	}

	public void setInstPer(String instPer) {
		this.instPer = instPer;
	}

	public String getLessonPlace() {
		return lessonPlace;
	}

	public void setLessonPlace(String lessonPlace) {
		this.lessonPlace = lessonPlace;
	}

	public String getLoanMoney() {
		return loanMoney;
	}

	public void setLoanMoney(String loanMoney) {
		this.loanMoney = loanMoney;
	}

	public String getLoginPhone() {
		return loginPhone;
	}

	public void setLoginPhone(String loginPhone) {
		this.loginPhone = loginPhone;
	}

	public String getNowTime() {
		return nowTime;
	}

	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that modifies it changes this
	 * object's contents; may return null.
	 */
	public List<PalinRespParam> getPalinList() {
		return palinList;
	}

	public void setPalinList(List<PalinRespParam> palinList) {
		this.palinList = palinList;
	}

	public String getPerAmount() {
		return perAmount;
	}

	public void setPerAmount(String perAmount) {
		this.perAmount = perAmount;
	}

	public String getPlanAmt() {
		return planAmt;
	}

	public void setPlanAmt(String planAmt) {
		this.planAmt = planAmt;
	}

	public String getPlanTime() {
		return planTime;
	}

	public void setPlanTime(String planTime) {
		this.planTime = planTime;
	}

	public String getProdName() {
		return prodName;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public String getRealAmt() {
		return realAmt;
	}

	public void setRealAmt(String realAmt) {
		this.realAmt = realAmt;
	}

	public String getReqTime() {
		return reqTime;
	}

	public void setReqTime(String reqTime) {
		this.reqTime = reqTime;
	}

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespMesg() {
		return respMesg;
	}

	public void setRespMesg(String respMesg) {
		this.respMesg = respMesg;
	}

	public String getSerAmount() {
		return serAmount;
	}

	public void setSerAmount(String serAmount) {
		this.serAmount = serAmount;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSurplusDays() {
		return surplusDays;
	}

	public void setSurplusDays(String surplusDays) {
		this.surplusDays = surplusDays;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// Output starts with the label QueryUserOrderInfo. palinList is appended through the
		// list's own toString, which for standard lists prints each row via
		// PalinRespParam.toString, or null when unset. Sign and token appear in full.
		return "QueryUserOrderInfo [appDate=" + appDate + ", appMsg=" + appMsg
				+ ", billId=" + billId + ", chanType=" + chanType + ", curDay="
				+ curDay + ", curStatus=" + curStatus + ", demurrage="
				+ demurrage + ", entranceID=" + entranceID + ", instPer="
				+ instPer + ", lessonPlace=" + lessonPlace + ", loanMoney="
				+ loanMoney + ", loginPhone=" + loginPhone + ", nowTime="
				+ nowTime + ", orderStatus=" + orderStatus + ", orgName="
				+ orgName + ", palinList=" + palinList + ", perAmount="
				+ perAmount + ", planAmt=" + planAmt + ", planTime="
				+ planTime + ", prodName=" + prodName + ", realAmt=" + realAmt
				+ ", reqTime=" + reqTime + ", respCode=" + respCode
				+ ", respMesg=" + respMesg + ", serAmount=" + serAmount
				+ ", sign=" + sign + ", surplusDays=" + surplusDays
				+ ", token=" + token + ", userID=" + userID + ", version="
				+ version + "]";
	}

	
	/**
	 * Non-static inner class, so each row holds a hidden reference to an enclosing
	 * CopyOfQueryUserOrderInfo and must be created through one, as in order.new PalinRespParam().
	 * Code outside the outer class cannot create a row on its own.
	 */
	public class PalinRespParam {
		public String palinId;
		public String period;// 期次
		public String retAmt;// 本期应还金额
		/**
		 * Stored as a String next to retAmt; no relation between the two, such as realAmt not
		 * exceeding retAmt, is enforced.
		 */
		public String realAmt;
		public String retAmtDate;
		public String status;
		
		/**
		 * Arguments map one-to-one to the six fields in declaration order, and no value is
		 * validated.
		 */
		public PalinRespParam(String palinId, String period, String retAmt, String realAmt,
				String retAmtDate, String status) {
			super();
			this.palinId = palinId;
			this.period = period;
			this.retAmt = retAmt;
			this.realAmt = realAmt;
			this.retAmtDate = retAmtDate;
			this.status = status;
		}
		public PalinRespParam() {
			super();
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
			// Lists the six fields in declaration order; this is the text each row contributes
			// inside the outer toString.
			return "PalinRespParam [palinId=" + palinId + ", period=" + period
					+ ", retAmt=" + retAmt + ", realAmt=" + realAmt
					+ ", retAmtDate=" + retAmtDate + ", status=" + status + "]";
		}
		
		
	}
	
}
