/*
 * Commodity entry with an id, name, price string, remark and a list of nper values, exposed
 * through getters and a formatted price.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.observable.ObservableModel;
import com.lorrinex.staging.proto.ISerializable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommodityModel extends ObservableModel implements ISerializable {
    private String id;
    private String cName;
    private String money;
    private String remark;

    /**
     * Gson fills this from the JSON key "nperList".
     */
    @SerializedName("nperList")
    private List<Integer> nper;

    public String getFormatMoney() {
        // Adds the ¥ sign without checking money, so "1200" gives "¥1200" and a null money gives
        // "¥null".
        return "¥" + money;
    }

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

    public String getcName() {
        return cName;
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
}
