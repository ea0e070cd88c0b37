/*
 * Holds a bank card record: bank, card number and type, bind status and message, login phone, and
 * account-opening address with its code. Each field has a getter and a setter.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

public class QueryBankCardByPhoneModel implements Serializable {
    /**
     * These are four named status codes stored as String constants. Match them with equals rather
     * than ==; this class never compares bindStatus against them itself.
     */
    public static final String STATE_BANK_CARD_NONE = "B04";
    public static final String STATE_BIND_FAIL = "B03";
    public static final String STATE_BIND_SUCC = "B02";
    public static final String STATE_BINDING = "B01";

    private String bank;
    private String bindMsg;
    /**
     * bindStatus is a plain String, so any value, including null, can be stored. The getters and
     * setters do no checking.
     */
    private String bindStatus;
    private String cardNo;
    private String cardType;
    private String loginPhone;
    private String openaccAddr;
    private String openaccAddrCode;

    public String getBank() {
        return bank;
    }
    public String getBindMsg() {
        return bindMsg;
    }
    public String getBindStatus() {
        return bindStatus;
    }
    public String getCardNo() {
        return cardNo;
    }
    public String getCardType() {
        return cardType;
    }
    public String getLoginPhone() {
        return loginPhone;
    }
    public String getOpenaccAddr() {
        return openaccAddr;
    }
    public String getOpenaccAddrCode() {
        return openaccAddrCode;
    }
    public void setBank(String bank) {
        this.bank = bank;
    }
    public void setBindMsg(String bindMsg) {
        this.bindMsg = bindMsg;
    }
    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }
    public void setOpenaccAddr(String openaccAddr) {
        this.openaccAddr = openaccAddr;
    }
    public void setOpenaccAddrCode(String openaccAddrCode) {
        this.openaccAddrCode = openaccAddrCode;
    }
}
