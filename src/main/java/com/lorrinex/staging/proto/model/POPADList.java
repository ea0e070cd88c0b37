/*
 * Wraps a popup ad list read from the imgList key, plus a popStatus switch that disPlayEnable
 * turns into a boolean.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class POPADList implements ISerializable {
    private String popStatus;

    @SerializedName("imgList")
    private List<POPADModel> list;

    /**
     * 看广告开关
     * @return true 启用
     */
    public boolean disPlayEnable(){
        // Only the exact string "1" enables it; null or any other value reports false.
        return "1".equals(popStatus);
    }

    public List<POPADModel> getList() {
        return list;
    }

    public void setList(List<POPADModel> list) {
        this.list = list;
    }


}
