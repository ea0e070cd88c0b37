/*
 * Holds one order record as twenty-nine String fields plus a list of PalinRespParam entries, and
 * implements Android's Parcelable so it can be passed inside a Parcel. writeToParcel flattens the
 * fields in a fixed sequence; when Android rebuilds the object, CREATOR.createFromParcel calls the
 * Parcel constructor, which hands off to readFormParcel to read them back in that same sequence.
 * The list is written and read with the typed-list calls and PalinRespParam.CREATOR, so each entry
 * is rebuilt by that class's own parceling code. Apart from parceling, the class is a plain holder
 * with public fields, matching accessors and a toString covering every field.
 */
package com.lorrinex.staging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * No field is final, so both the sender's instance and the rebuilt one can be changed freely;
 * unparceling always yields a newly allocated instance with its own ArrayList for palinList.
 */
public class QueryUserOrderInfo implements Parcelable {
	public String appDate;
	public String appMsg;
	public String billId;
	public String chanType;
	public String curDay;
	public String curStatus;
	public String demurrage;
	public String entranceID;
	public String instPer;
	public String lessonPlace;
	/**
	 * Money and count values such as loanMoney, perAmount, planAmt, realAmt and serAmount are kept
	 * as text; nothing here parses or totals them, so any arithmetic must first convert them and
	 * cope with null or malformed text.
	 */
	public String loanMoney;
	public String loginPhone;
	public String nowTime;
	public String orderStatus;
	public String orgName;
	/**
	 * The only non-String field. It is stored and returned by reference, so changes made to the
	 * list passed to the constructor or setter, or obtained from getPalinList, show up in this
	 * object too.
	 */
	public List<PalinRespParam> palinList;
	public String perAmount;
	public String planAmt;
	public String planTime;
	public String prodName;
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
	 * Parameters are positional: twenty-nine Strings with palinList in the sixteenth slot, so any
	 * reordering of String arguments compiles as long as the list stays in that slot, and the
	 * values land in the wrong fields.
	 */
	public QueryUserOrderInfo(String appDate, String appMsg, String billId,
			String chanType, String curDay, String curStatus,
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
		// Keeps the caller's list object itself, not a copy.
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
	 * Leaves palinList null along with every String, so an instance parceled straight after this
	 * constructor passes a null list to writeTypedList.
	 */
	public QueryUserOrderInfo() {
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
	/**
	 * palinList is rendered through the List's own toString, so the text of each entry depends on
	 * PalinRespParam's toString, and a null list prints as null.
	 */
	@Override
	public String toString() {
		return "QueryUserOrderInfo [appDate=" + appDate + ", appMsg=" + appMsg
				+ ", billId=" + billId + ", chanType=" + chanType + ", curDay="
				+ curDay + ", curStatus=" + curStatus + ", demurrage="
				+ demurrage + ", entranceID=" + entranceID + ", instPer="
				+ instPer + ", lessonPlace=" + lessonPlace + ", loanMoney="
				+ loanMoney + ", loginPhone=" + loginPhone + ", nowTime="
				+ nowTime + ", orderStatus=" + orderStatus + ", orgName="
				+ orgName + ", palinList=" + palinList + ", perAmount="
				+ perAmount + ", planAmt=" + planAmt + ", planTime=" + planTime
				+ ", prodName=" + prodName + ", realAmt=" + realAmt
				+ ", reqTime=" + reqTime + ", respCode=" + respCode
				+ ", respMesg=" + respMesg + ", serAmount=" + serAmount
				+ ", sign=" + sign + ", surplusDays=" + surplusDays
				+ ", token=" + token + ", userID=" + userID + ", version="
				+ version + "]";
	}
	
	
	
	/**
	 * Returning 0 declares that the flattened form carries no special contents such as file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	
	
	
	/**
	 * Writes fields in a fixed order that readFormParcel must replay exactly. A Parcel carries no
	 * field names, so adding, removing or reordering a write without the matching read shifts
	 * every later value into the wrong field. Every field, chanType included, is written here and
	 * read back.
	 */
	@Override
	public void writeToParcel(Parcel cus, int flags) {
		cus.writeString(appDate);
		cus.writeString(appMsg);
		cus.writeString(billId);
		cus.writeString(chanType);
		cus.writeString(curDay);
		cus.writeString(curStatus);
		cus.writeString(demurrage);
		cus.writeString(entranceID);
		cus.writeString(instPer);
		cus.writeString(lessonPlace);
		cus.writeString(loanMoney);
		cus.writeString(loginPhone);
		cus.writeString(nowTime);
		cus.writeString(orderStatus);
		cus.writeString(orgName);
		// writeTypedList records the element count and then each element through its own
		// writeToParcel, so a change to PalinRespParam's parceling format changes this stream as
		// well.
		cus.writeTypedList(palinList);
		cus.writeString(perAmount);
		cus.writeString(planAmt);
		cus.writeString(planTime);
		cus.writeString(prodName);
		cus.writeString(realAmt);
		cus.writeString(reqTime);
		cus.writeString(respCode);
		cus.writeString(respMesg);
		cus.writeString(serAmount);
		cus.writeString(sign);
		cus.writeString(surplusDays);
		cus.writeString(token);
		cus.writeString(userID);
		cus.writeString(version);
	}

	/**
	 * Reached through CREATOR; it reads from the parcel's current position, so the parcel must be
	 * positioned at the first value writeToParcel wrote, which is appDate.
	 */
	public QueryUserOrderInfo(Parcel source) {
		readFormParcel(source);
	}
	
	/**
	 * Performs thirty reads to match the thirty writes, with the list in the sixteenth slot on
	 * both sides. For example, a String written after orgName but read after perAmount would have
	 * its data taken as the list's element count, and every later field would be misread.
	 */
	private void readFormParcel(Parcel source) {
		appDate = source.readString();
		appMsg = source.readString();
		billId = source.readString();
		chanType = source.readString();
		curDay = source.readString();
		curStatus = source.readString();
		demurrage = source.readString();
		entranceID = source.readString();
		instPer = source.readString();
		lessonPlace = source.readString();
		loanMoney = source.readString();
		loginPhone = source.readString();
		nowTime = source.readString();
		orderStatus = source.readString();
		orgName = source.readString();
		// readTypedList fills a list supplied by the caller rather than returning one, so a fresh
		// ArrayList must exist here first; leaving palinList null would make that call fail.
		palinList = new ArrayList<PalinRespParam>();
		source.readTypedList(palinList, PalinRespParam.CREATOR);
		perAmount = source.readString();
		planAmt = source.readString();
		planTime = source.readString();
		prodName = source.readString();
		realAmt = source.readString();
		reqTime = source.readString();
		respCode = source.readString();
		respMesg = source.readString();
		serAmount = source.readString();
		sign = source.readString();
		surplusDays = source.readString();
		token = source.readString();
		userID = source.readString();
		version = source.readString();
	}

	/**
	 * Android looks up this field by name when unparceling, so it must stay public, static and
	 * named CREATOR; createFromParcel simply delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<QueryUserOrderInfo> CREATOR = new Parcelable.Creator<QueryUserOrderInfo>(){ 
        
		@Override
		public QueryUserOrderInfo createFromParcel(Parcel source) {
			return new QueryUserOrderInfo(source);
		}
		
		// Returns an array of the requested length whose slots are all null; Android uses it when
		// it reads arrays of this type.
		@Override
		public QueryUserOrderInfo[] newArray(int size) {
			return new QueryUserOrderInfo[size];
		}
		
    }; 
}
