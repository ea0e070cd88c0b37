/*
 * Flat form of certification data: one list of CertificationInfoModel items with a completeness
 * flag and a quota state.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CertificationInfoListModel implements ISerializable {

    /**
     * Gson reads the JSON key "perfect" into isComplete and "infoAuthList" into list, so renaming
     * these Java fields keeps the mapping.
     */
    @SerializedName("perfect")
    private boolean isComplete;
    @SerializedName("infoAuthList")
    private List<CertificationInfoModel> list;
    private String quotaState;

    public List<CertificationInfoModel> getList() {
        return list;
    }

    public String getQuotaState() {
        return quotaState;
    }

    public boolean isComplete() {
        return isComplete;
    }
}
