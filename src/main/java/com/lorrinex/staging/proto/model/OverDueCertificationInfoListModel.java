/*
 * Holds the parsed authentication status: a perfect flag, which is false unless set, and a list of
 * CertificationInfoModel entries.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverDueCertificationInfoListModel implements ISerializable {

    /**
     * true 是
     * false 否
     **/
    private boolean perfect;

    /**
     * Gson fills this field from the authInfoList key, so the field name itself can change without
     * affecting parsing.
     */
    @SerializedName("authInfoList")
    private List<CertificationInfoModel> list;

    public List<CertificationInfoModel> getList() {
        return list;
    }

    public boolean isPerfect() {
        return perfect;
    }
}
