/*
 * Holds a request and reply for a user's avatar and nickname: the shared channel, time, sign,
 * token and phone fields, the nickname and avatar, and the result code and message. Getters and
 * setters only store and return values, so the avatar is kept as one encoded string and nothing
 * here decodes, resizes or checks it.
 */
package com.lorrinex.staging.act.bean;

/**
 * 头像和昵称
 */
public class HandimgAndNikenameBean {

    private String chanType;            //渠道来源编号
    private String entranceID;            //渠道编号
    private String reqTime;            //请求时间（yyyyMMddHHmmss）
    private String sign;            //验签
    private String token;            //Token
    private String loginPhone;
    private String nikeName;                //用户昵称
    /**
     * An encoded picture can be long, and the whole string stays in memory as long as this bean
     * does.
     */
    private String handImg;                //用户头像 （Base64编码）

    private String respCode;        //返回业务码（1=成功，0=失败，3=系统异常）
    private String respMesg;            //返回提示信息

    public String getChanType() {
        return chanType;
    }

    public String getEntranceID() {
        return entranceID;
    }

    public String getHandImg() {
        return handImg;
    }

    public String getLoginPhone() {
        return loginPhone;
    }

    public String getNikeName() {
        return nikeName;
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

    /**
     * Stores the string as passed; invalid Base64 text is accepted here and only fails where it
     * gets decoded.
     */
    public void setHandImg(String handImg) {
        this.handImg = handImg;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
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
}
