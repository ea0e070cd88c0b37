/*
 * Carries the inputs of a repayment-method query, a loan id, a receipt type and an amount, as
 * Strings set by the caller. Signing and encoding are inherited from BaseRequest.
 */
package com.lorrinex.staging.proto.entity;

public class QueryRepayMethodRequest extends BaseRequest {
    private String loanID;
    private String receiptType;
    private String repayMoney;

    public String getLoanID() {
        return loanID;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getRepayMoney() {
        return repayMoney;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setRepayMoney(String repayMoney) {
        this.repayMoney = repayMoney;
    }
}
