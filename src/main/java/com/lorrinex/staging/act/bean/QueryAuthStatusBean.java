/*
 * Carries one status query keyed by loginPhone. The same object holds the request strings
 * (chanType, entranceID, reqTime, sign, token), the reply's respCode and respMesg, and three
 * status fields named addStatus, posStatus and liveIdenStatus. Every field is a String with a bare
 * getter and setter, so no status value is parsed or range-checked here and callers must compare
 * the raw text themselves. Any field not set stays null.
 */
package com.lorrinex.staging.act.bean;

public class QueryAuthStatusBean {

    private String loginPhone;
    private String chanType;
    private String entranceID;
    private String reqTime;
    private String sign;
    private String token;
    private String respCode;
    private String respMesg;
    /**
     * The three status fields are kept as raw strings rather than enums, so an unexpected value
     * passes through unchanged and a missing one reads as null.
     */
    private String addStatus;
    private String posStatus;
    private String liveIdenStatus;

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

    public String getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(String addStatus) {
        this.addStatus = addStatus;
    }

    public String getPosStatus() {
        return posStatus;
    }

    public void setPosStatus(String posStatus) {
        this.posStatus = posStatus;
    }

    public String getLiveIdenStatus() {
        return liveIdenStatus;
    }

    public void setLiveIdenStatus(String liveIdenStatus) {
        this.liveIdenStatus = liveIdenStatus;
    }
}
