/*
 * Lists contract entries, each a name and URL held in a ProtoItem, split into contractList and
 * claimContractList.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProtoModel implements ISerializable {
    /**
     * The annotation repeats the field name, so the JSON key stays contractList. claimContractList
     * is read under its own field name.
     */
    @SerializedName("contractList")
    private List<ProtoItem> contractList;
    private List<ProtoItem> claimContractList;

    public static class ProtoItem implements ISerializable {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    public List<ProtoItem> getClaimContractList() {
        return claimContractList;
    }

    public List<ProtoItem> getContractList() {
        return contractList;
    }
}
