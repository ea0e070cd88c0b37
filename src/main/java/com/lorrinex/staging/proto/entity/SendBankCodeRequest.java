/*
 * Sends a card number and its reserved phone number, the same pair SaveUserBankCardRequest carries
 * alongside its verification code.
 */
package com.lorrinex.staging.proto.entity;

public class SendBankCodeRequest extends BaseRequest {
    /**
     * 银行卡号
     */
    private String cardNo;
    /**
     * 预留手机号码
     */
    private String reservedPhone;

    public String getCardNo() {
        return cardNo;
    }

    public String getReservedPhone() {
        return reservedPhone;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setReservedPhone(String reservedPhone) {
        this.reservedPhone = reservedPhone;

    }
}
