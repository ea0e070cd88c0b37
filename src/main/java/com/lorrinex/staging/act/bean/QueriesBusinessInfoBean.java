/*
 * Holds a merchant business query request and its reply: the shared channel, time, sign and token
 * fields, the merchant's ID, names, addresses, business type, recoCode, minimum loan amount and
 * remark, a list of lCommoditiesList entries, and the result code and message. Every accessor
 * stores or returns a field as given, so values stay Strings and no check ties them together.
 */
package com.lorrinex.staging.act.bean;

import java.util.List;

/**
 * 查询业务信息
 */
public class QueriesBusinessInfoBean {

    private String chanType;            //渠道来源编号
    private String entranceID;            //渠道编号
    private String reqTime;            //请求时间（yyyyMMddHHmmss）
    private String sign;            //验签
    private String token;            //Token

    private String id;            //平台编号
    private String orgName;            //商家名称
    private String orgShortName;            //商家简称
    private String orgAddr;            //商家登记地址
    /**
     * Separate from orgAddr; both are free text, and either stays null if never set.
     */
    private String orgAddrDetailed;            //商家登记详细地址
    private String businessType;            //业务类型
    /**
     * Held as a string with no fixed set of values here; the bean does not interpret it.
     */
    private String recoCode;            //是否推荐
    /**
     * Kept as text; compare it with a requested amount only after parsing both, since as strings
     * "500" sorts after "1000".
     */
    private String lowLoanmoney;            //商圈最低贷款金额
    private String remark;            //备注
    /**
     * Stored as the reference passed to setlCommodities; getlCommodities returns that same list,
     * so changes a caller makes to it show in this bean and in any other holder of the list.
     */
    private List<lCommoditiesList> lCommodities;

    private String respCode;        //返回业务码（1=成功，0=失败，3=系统异常）
    private String respMesg;            //返回提示信息

    public String getBusinessType() {
        return businessType;
    }

    public String getChanType() {
        return chanType;
    }

    public String getEntranceID() {
        return entranceID;
    }

    public String getId() {
        return id;
    }

    public String getLowLoanmoney() {
        return lowLoanmoney;
    }

    public String getOrgAddr() {
        return orgAddr;
    }

    public String getOrgAddrDetailed() {
        return orgAddrDetailed;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public String getRecoCode() {
        return recoCode;
    }

    public String getRemark() {
        return remark;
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

    /**
     * Accessor names keep the field's lowercase first letter: getlCommodities and setlCommodities.
     */
    public List<lCommoditiesList> getlCommodities() {
        return lCommodities;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setChanType(String chanType) {
        this.chanType = chanType;
    }

    public void setEntranceID(String entranceID) {
        this.entranceID = entranceID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLowLoanmoney(String lowLoanmoney) {
        this.lowLoanmoney = lowLoanmoney;
    }

    public void setOrgAddr(String orgAddr) {
        this.orgAddr = orgAddr;
    }

    public void setOrgAddrDetailed(String orgAddrDetailed) {
        this.orgAddrDetailed = orgAddrDetailed;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public void setRecoCode(String recoCode) {
        this.recoCode = recoCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setlCommodities(List<lCommoditiesList> lCommodities) {
        this.lCommodities = lCommodities;
    }
}
