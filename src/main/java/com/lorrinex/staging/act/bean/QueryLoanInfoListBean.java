/*
 * Holds a loan list query and its reply: the request strings, respCode and respMesg, the summary
 * values overdue, planRetAmt, retAmt and retAmtDate, and a list of LoanInfoList entries. It
 * implements ISerializable and overrides toString to print every field, with the list printed
 * through its elements' own toString. Amounts and dates are strings, so any arithmetic or date
 * handling must parse them first.
 */
package com.lorrinex.staging.act.bean;

import com.lorrinex.staging.proto.ISerializable;

import java.util.List;

public class QueryLoanInfoListBean implements ISerializable {

    private String loginPhone;
    private String chanType;
    private String entranceID;
    private String reqTime;
    private String sign;
    private String token;
    private String respCode;
    private String respMesg;
    /**
     * overdue, planRetAmt, retAmt and retAmtDate are raw strings, so a value like "12.50" is kept
     * exactly as received, and comparing two amounts as strings would place "9" after "10".
     */
    private String overdue;
    private String planRetAmt;
    private String retAmt;
    private String retAmtDate;

    /**
     * Stored by reference with no copy and no empty-list default, so getLoanInfoList returns null
     * until set and callers must check before iterating.
     */
    private List<LoanInfoList> loanInfoList;

    public String getLoginPhone() {
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public String getChanType() {
        return chanType;
    }

    public void setChanType(String chanType) {
        this.chanType = chanType;
    }

    public String getEntranceID() {
        return entranceID;
    }

    public void setEntranceID(String entranceID) {
        this.entranceID = entranceID;
    }

    public String getReqTime() {
        return reqTime;
    }

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMesg() {
        return respMesg;
    }

    public void setRespMesg(String respMesg) {
        this.respMesg = respMesg;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getPlanRetAmt() {
        return planRetAmt;
    }

    public void setPlanRetAmt(String planRetAmt) {
        this.planRetAmt = planRetAmt;
    }

    public String getRetAmt() {
        return retAmt;
    }

    public void setRetAmt(String retAmt) {
        this.retAmt = retAmt;
    }

    public String getRetAmtDate() {
        return retAmtDate;
    }

    public void setRetAmtDate(String retAmtDate) {
        this.retAmtDate = retAmtDate;
    }

    public List<LoanInfoList> getLoanInfoList() {
        return loanInfoList;
    }

    public void setLoanInfoList(List<LoanInfoList> loanInfoList) {
        this.loanInfoList = loanInfoList;
    }

    @Override
    public String toString() {
        // Includes sign and token verbatim, so the output carries those values wherever it is
        // printed; loanInfoList prints as the list's own toString, for example [a, b] using each
        // element's toString, or as null when unset.
        return "QueryLoanInfoListBean{" +
                "loginPhone='" + loginPhone + '\'' +
                ", chanType='" + chanType + '\'' +
                ", entranceID='" + entranceID + '\'' +
                ", reqTime='" + reqTime + '\'' +
                ", sign='" + sign + '\'' +
                ", token='" + token + '\'' +
                ", respCode='" + respCode + '\'' +
                ", respMesg='" + respMesg + '\'' +
                ", overdue='" + overdue + '\'' +
                ", planRetAmt='" + planRetAmt + '\'' +
                ", retAmt='" + retAmt + '\'' +
                ", retAmtDate='" + retAmtDate + '\'' +
                ", loanInfoList=" + loanInfoList +
                '}';
    }
}
