/*
 * Holds one installment loan order: the shared channel, time, sign and token fields, the loan's
 * code, ID, time, amount, period count and plan name, the per-period amount, merchant short name
 * and product name, plus the result code and message. All values are Strings with plain getters
 * and setters, so amounts and counts carry no numeric checks and any arithmetic must parse them
 * first. It implements Serializable, and every field is a String, so an instance can be written
 * out whole.
 */
package com.lorrinex.staging.act.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding, removing or
 * retyping a field changes it and instances serialized earlier no longer read back.
 */
public class InstallOrderBean implements Serializable {
    private String chanType;            //渠道来源编号
    private String entranceID;            //渠道编号
    private String reqTime;            //请求时间（yyyyMMddHHmmss）
    private String sign;            //验签
    private String token;            //Token


    private String loanCode;        //基础码
    private String loanId;            //贷款ID
    private String loanTime;            //申请时间
    /**
     * Money as text; parse before adding or comparing, because in string order "100" comes before
     * "20".
     */
    private String loanMoney;        //贷款金额
    /**
     * Period count as text, for example "12", which a caller has to parse before use.
     */
    private String nper;            //产品期数
    private String planName;        //产品名称

    private String retAmt;            //每期返回金额
    private String orgShortName;        //商家简称
    private String cName;                //商品名称

    private String respCode;        //返回业务码（1=成功，0=失败，3=系统异常）
    private String respMesg;            //返回提示信息

    public String getChanType() {
        return chanType;
    }

    public String getEntranceID() {
        return entranceID;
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

    public String getReqTime() {
        return reqTime;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMesg() {
        return respMesg;
    }

    public String getRetAmt() {
        return retAmt;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    /**
     * The field is named cName, so its accessors are getcName and setcName with a lowercase c.
     */
    public String getcName() {
        return cName;
    }

    public void setChanType(String chanType) {
        this.chanType = chanType;
    }

    public void setEntranceID(String entranceID) {
        this.entranceID = entranceID;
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

    public void setReqTime(String reqTime) {
        this.reqTime = reqTime;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMesg(String respMesg) {
        this.respMesg = respMesg;
    }

    public void setRetAmt(String retAmt) {
        this.retAmt = retAmt;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }
}
