/*
 * Holds the strings of a lookup keyed by loginPhone: the shared request fields, respCode and
 * respMesg, then bindStatus and bindMsg and the values cardNo, bank, cardType, openaccAddr and
 * openaccAddrCode. Each accessor is a bare field read or write with no validation, masking or
 * formatting, so cardNo is returned exactly as stored and any field left unset reads as null.
 */
package com.lorrinex.staging.act.bean;

public class QueryUserBankByPhoneBean {

    private String loginPhone;
    private String chanType;
    private String entranceID;
    private String reqTime;
    private String sign;
    private String token;
    private String respCode;
    private String respMesg;
    /**
     * bindStatus and bindMsg are independent strings; nothing here keeps the message consistent
     * with the status or clears the other fields when the status changes.
     */
    private String bindStatus;
    private String bindMsg;
    /**
     * Kept as a String, so leading zeros survive and lengths beyond the range of long are no
     * problem.
     */
    private String cardNo;
    private String bank;
    private String cardType;
    /**
     * openaccAddr and openaccAddrCode are set separately, so one may be filled while the other is
     * still null.
     */
    private String openaccAddr;
    private String openaccAddrCode;

    public String getLoginPhone() {
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public String getChanType() {
        return chanType;
    }

    public void setChanType(String chanType) {
        this.chanType = chanType;
    }

    public String getEntranceID() {
        return entranceID;
    }

    public void setEntranceID(String entranceID) {
        this.entranceID = entranceID;
    }

    public String getReqTime() {
        return reqTime;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getBindMsg() {
        return bindMsg;
    }

    public void setBindMsg(String bindMsg) {
        this.bindMsg = bindMsg;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getOpenaccAddr() {
        return openaccAddr;
    }

    public void setOpenaccAddr(String openaccAddr) {
        this.openaccAddr = openaccAddr;
    }

    public String getOpenaccAddrCode() {
        return openaccAddrCode;
    }

    public void setOpenaccAddrCode(String openaccAddrCode) {
        this.openaccAddrCode = openaccAddrCode;
    }
}
