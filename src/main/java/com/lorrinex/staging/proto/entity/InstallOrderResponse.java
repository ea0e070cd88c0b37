/*
 * Response for a placed order, returning its identifiers, amount, time, nper, organisation short
 * name, plan name, retAmt and cName. All of them are strings with no conversion, so callers parse
 * any numbers or times themselves.
 */
package com.lorrinex.staging.proto.entity;

public class InstallOrderResponse extends BaseResponse {

    private String loanCode;
    private String loanId;
    private String loanMoney;
    private String loanTime;
    private String nper;
    private String orgShortName;
    private String planName;
    /**
     * retAmt and loanMoney are separate strings; nothing here relates them or checks one against
     * the other.
     */
    private String retAmt;
    private String cName;

    public String getLoanCode() {
        return loanCode;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public String getLoanTime() {
        return loanTime;
    }

    public String getNper() {
        return nper;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public String getPlanName() {
        return planName;
    }

    public String getRetAmt() {
        return retAmt;
    }

    /**
     * The getter and setter are spelled getcName and setcName, so callers must use that exact
     * lowercase-c form.
     */
    public String getcName() {
        return cName;
    }

    public void setLoanCode(String loanCode) {
        this.loanCode = loanCode;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setLoanTime(String loanTime) {
        this.loanTime = loanTime;
    }

    public void setNper(String nper) {
        this.nper = nper;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRetAmt(String retAmt) {
        this.retAmt = retAmt;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }
}
