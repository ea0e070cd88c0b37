/*
 * Install order record extending BaseResponse: loan code and id, amounts, term, plan and
 * organization name, each a String with a getter and setter. Amounts and nper stay as strings, so
 * anything needing numbers must parse them.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;
import com.lorrinex.staging.proto.entity.BaseResponse;

public class InstallOrderModel extends BaseResponse implements ISerializable {
    /**
     * All fields start null, and the setters store values without checks, so any string, including
     * an empty or non-numeric one, reads back unchanged.
     */
    private String businessType;

    private String loanCode;

    private String loanId;

    private String loanMoney;

    private String loanTime;

    /**
     * Holds the term count as text, for example "12"; Integer.parseInt would give 12 from that but
     * throws on null or "".
     */
    private String nper;

    private String planName;

    private String retAmt;

    private String cName;

    private String orgShortName;//借款机构名称

    public String getBusinessType() {
        return businessType;
    }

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
     * The accessor names keep the field's lowercase c, as getcName and setcName, the same pattern
     * CommodityModel uses.
     */
    public String getcName() {
        return cName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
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
