/*
 * Holds a credit-grant request and reply: the usual channel, entrance, time, sign and token
 * fields, five authorization switches, and a result code and message. Unlike the beans that carry
 * a login phone, it has no loginPhone field. Each switch is a String set and read as given, so the
 * bean itself accepts any value, not only the 1 and 0 its comments list.
 */
package com.lorrinex.staging.act.bean;

/**
 * 授信
 */
public class DoCreditBean {

    private String chanType;            //渠道来源编号
    private String entranceID;            //渠道编号
    private String reqTime;            //请求时间（yyyyMMddHHmmss）
    private String sign;            //验签
    private String token;            //Token

    /**
     * The five status fields are independent; setting one does not change another, and no method
     * here combines them into an overall state.
     */
    private String operaStatus;            // 运营商认证状态 :  1、申请认证；0、拒绝认证（修改状态）
    private String zhimaStatus;                //芝麻 开关状态   1、申请认证；0、拒绝认证（修改状态）
    private String basicStatus;                //个人信息 ：1申请认证 ，0拒绝认证
    private String creditStatus;            // 信用授权 ：1申请认证 ，0拒绝认证
    /**
     * Kept as text, so a caller checking a switch must compare with "1" or "0" as strings; the
     * value is null when never set or when set to null.
     */
    private String identityStatus;            //身份认证 : 1申请认证 ，0拒绝认证

    private String respCode;        //返回业务码（1=成功，0=失败，3=系统异常）
    private String respMesg;            //返回提示信息

    public String getBasicStatus() {
        return basicStatus;
    }

    public String getChanType() {
        return chanType;
    }

    public String getCreditStatus() {
        return creditStatus;
    }

    public String getEntranceID() {
        return entranceID;
    }

    public String getIdentityStatus() {
        return identityStatus;
    }

    public String getOperaStatus() {
        return operaStatus;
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

    public String getZhimaStatus() {
        return zhimaStatus;
    }

    public void setBasicStatus(String basicStatus) {
        this.basicStatus = basicStatus;
    }

    public void setChanType(String chanType) {
        this.chanType = chanType;
    }

    public void setCreditStatus(String creditStatus) {
        this.creditStatus = creditStatus;
    }

    public void setEntranceID(String entranceID) {
        this.entranceID = entranceID;
    }

    public void setIdentityStatus(String identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setOperaStatus(String operaStatus) {
        this.operaStatus = operaStatus;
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

    public void setZhimaStatus(String zhimaStatus) {
        this.zhimaStatus = zhimaStatus;
    }
}
