/*
 * Request with amount and instalment count as strings; businessType has no setter, so it is always
 * sent as "1".
 */
package com.lorrinex.staging.proto.entity;

public class CalculateJDHCreditRequest extends BaseRequest {

    /**
     * 金额
     */
    private String loanMoney;


    /**
     * 分期
     */
    private String nper;

    /**
     * 业务类型
     */
    private String businessType = "1";

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setNper(String nper) {
        this.nper = nper;
    }
}
