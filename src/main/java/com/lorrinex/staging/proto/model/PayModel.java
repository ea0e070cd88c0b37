/*
 * Holds a repayment's receipt type, amount and card number as strings. It exposes setters only
 * and, unlike its sibling models, implements no interface.
 */
package com.lorrinex.staging.proto.model;

public class PayModel {
    private String receiptType;
    private String repayMoney;
    private String cardNo;

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setRepayMoney(String repayMoney) {
        this.repayMoney = repayMoney;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
