/*
 * Holds a quota query keyed by loginPhone: the shared request strings, respCode and respMesg, five
 * status strings (operaStatus, zhimaStatus, basicStatus, identityStatus, quotaState) and a nested
 * UserQuota with the amounts. Statuses stay as text while the amounts live in UserQuota as
 * BigDecimal values, so status checks compare strings and amounts use exact decimal arithmetic.
 */
package com.lorrinex.staging.act.bean;

public class QueryUserQuotaBean {

    private String loginPhone;
    private String chanType;
    private String entranceID;
    private String reqTime;
    private String sign;
    private String token;
    private String respCode;
    private String respMesg;
    /**
     * None of the five status fields is derived from another; each is stored and returned
     * independently, with null meaning it was never set.
     */
    private String operaStatus;
    private String zhimaStatus;
    private String basicStatus;
    private String identityStatus;
    private String quotaState;

    /**
     * userQuota is a separate object held by reference and is null until setUserQuota runs, so
     * reading an amount needs a null check on both this field and the amount itself.
     */
    private UserQuota userQuota;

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

    public String getOperaStatus() {
        return operaStatus;
    }

    public void setOperaStatus(String operaStatus) {
        this.operaStatus = operaStatus;
    }

    public String getZhimaStatus() {
        return zhimaStatus;
    }

    public void setZhimaStatus(String zhimaStatus) {
        this.zhimaStatus = zhimaStatus;
    }

    public String getBasicStatus() {
        return basicStatus;
    }

    public void setBasicStatus(String basicStatus) {
        this.basicStatus = basicStatus;
    }

    public String getIdentityStatus() {
        return identityStatus;
    }

    public void setIdentityStatus(String identityStatus) {
        this.identityStatus = identityStatus;
    }

    public String getQuotaState() {
        return quotaState;
    }

    public void setQuotaState(String quotaState) {
        this.quotaState = quotaState;
    }

    /**
     * Returns the same UserQuota instance that was stored, so changes made through it show up in
     * this bean.
     */
    public UserQuota getUserQuota() {
        return userQuota;
    }

    public void setUserQuota(UserQuota userQuota) {
        this.userQuota = userQuota;
    }
}
