/*
 * Holds the request and reply for an install-order check: the same channel, time, sign, token and
 * phone fields as the other request beans, plus a state code, an error message and an extra action
 * returned with the result code and message. All accessors store or return fields as given, with
 * no parsing, so state stays a string and callers compare it as text.
 */
package com.lorrinex.staging.act.bean;

public class CheckInstallBean {
    private String chanType;            //渠道来源编号
    private String entranceID;            //渠道编号
    private String reqTime;            //请求时间（yyyyMMddHHmmss）
    private String sign;            //验签
    private String token;            //Token
    private String loginPhone;

    // 业务数据
    private String state;            //0:无，1：有安装单，2无此安装单
    /**
     * Error text kept apart from respMesg; the bean does not fill one from the other.
     */
    private String errMsg;            //错误信息
    /**
     * Free-form string; this class gives it no meaning and does not check its value.
     */
    private String extraAction;        //附加动作

    /**
     * Kept as a string code, so a check has to compare text such as "1", not a number.
     */
    private String respCode;        //返回业务码（1=成功，0=失败，3=系统异常）
    private String respMesg;            //返回提示信息

    public String getChanType() {
        return chanType;
    }

    public String getEntranceID() {
        return entranceID;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getExtraAction() {
        return extraAction;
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

    public String getState() {
        return state;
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

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setExtraAction(String extraAction) {
        this.extraAction = extraAction;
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

    public void setState(String state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
