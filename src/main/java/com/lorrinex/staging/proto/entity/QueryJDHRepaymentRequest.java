/*
 * Request with loanMoney and nper set by the caller, and a source fixed at "rule" because the
 * class offers no way to change it.
 */
package com.lorrinex.staging.proto.entity;

public class QueryJDHRepaymentRequest extends BaseRequest {

    private String loanMoney;
    private String nper;
    private String source = "rule";

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setNper(String nper) {
        this.nper = nper;
    }
}
