/*
 * Request body for placing an order, holding eight string fields that callers fill through setters
 * before sending. Every value, including the amount and nper, stays a string with no parsing or
 * range check here.
 */
package com.lorrinex.staging.proto.entity;

/**
 * 分期还款下单
 */
public class InstallOrderRequest extends BaseRequest {

    private String businessType;
    /**
     * loanMoney is a string, so formatting such as decimal places is left to the caller.
     */
    private String loanMoney;
    private String nper;
    private String invitationCode;
    private String loanId;
    /**
     * dnyCode can be set but has no getter here, so code reading this request must read the field
     * directly or by reflection.
     */
    private String dnyCode;
    private String bpcId;
    private String pstSign;

    public String getBpcId() {
        return bpcId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getLoanId() {
        return loanId;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public String getNper() {
        return nper;
    }

    public String getPstSign() {
        return pstSign;
    }

    public void setBpcId(String bpcId) {
        this.bpcId = bpcId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDnyCode(String dnyCode) {
        this.dnyCode = dnyCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setNper(String nper) {
        this.nper = nper;
    }

    public void setPstSign(String pstSign) {
        this.pstSign = pstSign;
    }
}
