/*
 * Request naming a bpcId, a loan amount and a loan type, all strings set by the caller with no
 * parsing or checks here; unset fields stay null.
 */
package com.lorrinex.staging.proto.entity;

public class QueryEachRepaymentRequest extends BaseRequest {

    private String bpcId;
    private String loanMoney;
    private String loanType;

    public String getBpcId() {
        return bpcId;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setBpcId(String bpcId) {
        this.bpcId = bpcId;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }
}
