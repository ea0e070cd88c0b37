/*
 * Holds the fields of one exchange as plain strings: chanType, entranceID, reqTime, sign and
 * token, alongside respCode and respMesg, plus a list of PlansList entries. No method checks or
 * converts anything, so each getter returns whatever its setter last stored, or null before any
 * set.
 */
package com.lorrinex.staging.act.bean;

import java.util.List;

public class QueriesProgramlist {

    private String chanType;
    private String entranceID;
    private String reqTime;
    private String sign;
    private String token;
    private String respCode;
    private String respMesg;

    /**
     * The list reference is stored and returned as given, not copied, so a caller that changes the
     * returned list changes this object's contents; it is null until setPlans runs.
     */
    private List<PlansList> plans;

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

    public List<PlansList> getPlans() {
        return plans;
    }

    public void setPlans(List<PlansList> plans) {
        this.plans = plans;
    }

}
