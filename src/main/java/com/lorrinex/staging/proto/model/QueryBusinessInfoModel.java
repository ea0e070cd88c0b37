/*
 * Holds a merchant's details: type, channel, entrance mark, ids, minimum loan amount, addresses,
 * logo path, names, code, remark, request time, signature, token and a list of CommodityModel
 * items. Every field has a getter and a setter, so the same class can be filled by parsing or
 * built up in code.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;

import java.util.List;

public class QueryBusinessInfoModel implements ISerializable {
    private String businessType;//商户类型
    private String chanType;//渠道类型
    private String entranceID;//入口标识
    private String id;
    private String lowLoanmoney;//起借金额
    private String orgAddr;//地址
    private String orgAddrDetailed;//详细地址
    private String orgImgPath;//logo地址
    private String orgName;//商户名称
    private String orgShortName;//商户简称
    private String recoCode;//商户编号
    private String remark;//备注
    private String reqTime;//请求时间
    /**
     * sign and token are stored and returned as plain Strings; nothing in this class builds or
     * checks them.
     */
    private String sign;//签名
    private String token;
    /**
     * The field and its accessors keep the lowercase l prefix, so the getter and setter are
     * getlCommodities and setlCommodities. The list may be null when absent.
     */
    private List<CommodityModel> lCommodities;


    public String getBusinessType() {
        return businessType;
    }

    public String getChanType() {
        return chanType;
    }

    public String getEntranceID() {
        return entranceID;
    }

    /**
     * Returns orgImgPath. This class has no getOrgImgPath, so the logo path is read only through
     * this name.
     */
    public String getIcon() {
        return orgImgPath;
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

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public List<CommodityModel> getlCommodities() {
        return lCommodities;
    }


    /**
     * The setters store values exactly as given, with no trimming or validation.
     */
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

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setlCommodities(List<CommodityModel> lCommodities) {
        this.lCommodities = lCommodities;
    }


}
