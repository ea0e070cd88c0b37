/*
 * Bundles the strings for a lookup keyed by loginPhone: the shared request fields, respCode and
 * respMesg, and the details in identityState, idName, idNum and locationidenDetail. Accessors only
 * store and return references, with no trimming or format checks, so an empty string and null stay
 * distinct and reach callers exactly as they arrived.
 */
package com.lorrinex.staging.act.bean;

public class QueryBasicByPhoneBean {

    private String loginPhone;
    private String chanType;
    private String entranceID;
    private String reqTime;
    private String sign;
    private String token;
    private String respCode;
    private String respMesg;
    /**
     * identityState is kept as text, and nothing here ties it to idName or idNum, so those may be
     * filled or null independently of the state value.
     */
    private String identityState;
    private String idName;
    private String idNum;
    /**
     * locationidenDetail is held as a single unparsed string, so no field in this class splits it
     * into smaller parts.
     */
    private String locationidenDetail;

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

    public String getIdentityState() {
        return identityState;
    }

    public void setIdentityState(String identityState) {
        this.identityState = identityState;
    }

    public String getIdName() {
        return idName;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getLocationidenDetail() {
        return locationidenDetail;
    }

    public void setLocationidenDetail(String locationidenDetail) {
        this.locationidenDetail = locationidenDetail;
    }
}
