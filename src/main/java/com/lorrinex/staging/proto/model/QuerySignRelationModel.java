/*
 * Carries bank card signing details: bank type, card number and type, account-opening address and
 * reserved phone, each with a getter and a setter. It extends BaseRequest, so it also has whatever
 * that base holds, and it adds no checks of its own.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.entity.BaseRequest;

public class QuerySignRelationModel extends BaseRequest {
    private String bankType;
    private String cardNo;
    private String cardType;
    private String openaccAddr;
    private String reservedPhone;

    public String getBankType() {
        return bankType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public String getOpenaccAddr() {
        return openaccAddr;
    }

    public String getReservedPhone() {
        return reservedPhone;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setOpenaccAddr(String openaccAddr) {
        this.openaccAddr = openaccAddr;
    }

    public void setReservedPhone(String reservedPhone) {
        this.reservedPhone = reservedPhone;
    }

}
