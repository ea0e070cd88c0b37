/*
 * Maps one commodity entry for Gson, where each field uses its own name as the JSON key except
 * nper, which reads the "nperList" key.
 */
package com.lorrinex.staging.act.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class lCommoditiesList {

    private String id;
    private String cName;
    private String remark;
    private String money;
    /**
     * money and nper have no setters in this class, so apart from reflection such as Gson's they
     * hold what deserialization put in, or null; nper is a list of integers.
     */
    @SerializedName("nperList")
    private List<Integer> nper;

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public List<Integer> getNper() {
        return nper;
    }

    public String getRemark() {
        return remark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getcName() {
        return cName;
    }
}
