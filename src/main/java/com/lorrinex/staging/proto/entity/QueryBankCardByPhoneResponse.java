/*
 * Response describing one bank card found by phone: bank, binding state and message, card number
 * and type, a jump URL, and an open-account address with its code. All eight values are strings
 * passed through unchanged.
 */
package com.lorrinex.staging.proto.entity;

public class QueryBankCardByPhoneResponse extends BaseResponse {

    private String bank;
    private String bindMsg;
    private String bindStatus;
    /**
     * cardNo is held exactly as received; no masking or formatting happens in this class.
     */
    private String cardNo;
    private String cardType;
    private String jumpHtUrl;
    private String openaccAddr;
    /**
     * openaccAddrCode is kept beside openaccAddr as a separate string, and nothing here ties
     * bindStatus to bindMsg either. Setting one value never updates another.
     */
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

    public String getJumpHtUrl() {
        return jumpHtUrl;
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

    public void setJumpHtUrl(String jumpHtUrl) {
        this.jumpHtUrl = jumpHtUrl;
    }

    public void setOpenaccAddr(String openaccAddr) {
        this.openaccAddr = openaccAddr;
    }

    public void setOpenaccAddrCode(String openaccAddrCode) {
        this.openaccAddrCode = openaccAddrCode;
    }
}
