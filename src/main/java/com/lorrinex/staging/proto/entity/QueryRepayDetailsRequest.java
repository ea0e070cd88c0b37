/*
 * Request holding bpcId, businessType, loanMoney and nper as strings, each with a getter and
 * setter and no parsing or range checks. An amount or nper is therefore sent exactly as the caller
 * formatted it.
 */
package com.lorrinex.staging.proto.entity;

public class QueryRepayDetailsRequest extends BaseRequest {

    private String bpcId;
    private String businessType;
    private String loanMoney;
    private String nper;

    public String getBpcId() {
        return bpcId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public String getNper() {
        return nper;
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

}
