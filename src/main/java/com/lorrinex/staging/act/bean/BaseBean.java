/*
 * Carries the fields shared by request and reply messages: six request-side strings (channel type,
 * entrance ID, request time, sign, token, login phone) and two reply-side strings (result code and
 * message). Every accessor only stores or returns its field with no checks, so null and empty
 * values pass through unchanged.
 */
package com.lorrinex.staging.act.bean;

/**
 * 基类
 */
public class BaseBean {
    private String chanType;            //渠道类别
    private String entranceID;            //渠道编号
    /**
     * Held as text; nothing here parses it or checks it against the yyyyMMddHHmmss pattern.
     */
    private String reqTime;            //请求时间（yyyyMMddHHmmss）
    private String sign;            //验签
    private String token;            //安全校验
    private String loginPhone;

    private String respCode;        //返回业务码（1=成功，0=失败，3=系统异常）
    private String respMesg;            //返回提示信息

    public String getChanType() {
        return chanType;
    }

    public String getEntranceID() {
        return entranceID;
    }

    public String getLoginPhone() {
        return loginPhone;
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

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public void setChanType(String chanType) {
        this.chanType = chanType;
    }

    public void setEntranceID(String entranceID) {
        this.entranceID = entranceID;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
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

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Builds a one-line dump of all eight fields in declaration order under the label "Login",
     * printing unset fields as the text null; sign and token appear in full.
     */
    @Override
    public String toString() {
        return "Login{" +
                "chanType='" + chanType + '\'' +
                ", entranceID='" + entranceID + '\'' +
                ", reqTime='" + reqTime + '\'' +
                ", sign='" + sign + '\'' +
                ", token='" + token + '\'' +
                ", loginPhone='" + loginPhone + '\'' +
                ", respCode='" + respCode + '\'' +
                ", respMesg='" + respMesg + '\'' +
                '}';
    }
}
