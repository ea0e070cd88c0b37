/*
 * Sends a loan amount and period count for recalculation. businessType and recountStatus have no
 * setters, so every instance keeps both at "1".
 */
package com.lorrinex.staging.proto.entity;

public class ReCalculateJDHCreditRequest extends BaseRequest {

    private String loanMoney;
    private String nper;
    private String businessType = "1";
    private String recountStatus = "1";

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setNper(String nper) {
        this.nper = nper;
    }
}
