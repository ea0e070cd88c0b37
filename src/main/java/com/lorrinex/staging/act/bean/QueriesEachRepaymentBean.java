/*
 * Holds a query for an order's repayment periods and its reply: the shared channel, time, sign and
 * token fields, a list of PaymentList periods, and the result code and message, all with plain
 * accessors.
 */
package com.lorrinex.staging.act.bean;

import java.util.List;

public class QueriesEachRepaymentBean {
    private String chanType;            //渠道来源编号
    private String entranceID;            //渠道编号
    private String reqTime;            //请求时间（yyyyMMddHHmmss）
    private String sign;            //验签
    private String token;            //Token
    /**
     * One PaymentList per period; the list keeps the order it was given in, and getPayment returns
     * the stored reference itself, so it is null until setPayment runs.
     */
    private List<PaymentList> payment;
    private String respCode;        //返回业务码（1=成功，0=失败，3=系统异常）
    private String respMesg;            //返回提示信息

    public String getChanType() {
        return chanType;
    }

    public String getEntranceID() {
        return entranceID;
    }

    public List<PaymentList> getPayment() {
        return payment;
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

    public void setPayment(List<PaymentList> payment) {
        this.payment = payment;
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
