/*
 * Holds one related person's identity and contact strings, plus a nested wrapper that pairs such a
 * person with a show flag. The annotated fields map to differently named JSON keys through Gson.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;
import com.google.gson.annotations.SerializedName;

/**
 * 其他人信息
 */

public class CommonBorrowerModel implements ISerializable {

    /**
     * Gson reads this from "relationIdCard", so a JSON key "idCard" would leave it null; idNum
     * below is a separate field with its own key.
     */
    @SerializedName("relationIdCard")
    private String idCard;

    private String idNum;

    /**
     * Read from "relationName"; realName is a different field filled from its own key.
     */
    @SerializedName("relationName")
    private String name;

    private String realName;
    private String relationPhone;
    private String relationship;

    public String getIdCard() {
        return idCard;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getName() {
        return name;
    }

    public String getRealName() {
        return realName;
    }

    public String getRelationPhone() {
        return relationPhone;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRelationPhone(String relationPhone) {
        this.relationPhone = relationPhone;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    /**
     * In this wrapper, the JSON key "borrowers" holds a single borrower object, not a list, and
     * "showStatus" fills the flag, which reads false when the key is absent.
     */
    public static class CommonBorrowerModelW implements ISerializable {
        @SerializedName("borrowers")
        private CommonBorrowerModel borrower;
        @SerializedName("showStatus")
        private boolean showCommonBorrower;

        public CommonBorrowerModel getBorrower() {
            return borrower;
        }

        public boolean isShowCommonBorrower() {
            return showCommonBorrower;
        }
    }
}
