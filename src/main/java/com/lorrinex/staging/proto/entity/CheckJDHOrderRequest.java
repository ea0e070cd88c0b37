/*
 * Request to check a JDH order with bpcId, business type, amount and instalment count. None of
 * these has a default, so a field the caller leaves unset stays null.
 */
package com.lorrinex.staging.proto.entity;

public class CheckJDHOrderRequest extends BaseRequest {

    private String bpcId;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 金额
     */
    private String loanMoney;


    /**
     * 分期
     */
    private String nper;


    public String getBusinessType() {
        return businessType;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public void setBpcId(String bpcId) {
        this.bpcId = bpcId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setNper(String nper) {
        this.nper = nper;
    }

    public String getNper() {
        return nper;
    }
}
