/*
 * Saves one related borrower's name, phone, relationship and id card number. Gson's SerializedName
 * renames two fields on the wire: name is written as relationName and idCard as relationIdCard,
 * while relationPhone and relationship keep their field names.
 */
package com.lorrinex.staging.proto.entity;

import com.google.gson.annotations.SerializedName;

public class SaveCommonBorrowerRequest extends BaseRequest {

    /**
     * 借款人姓名
     */
    @SerializedName("relationName")
    private String name;
    /**
     * 手机号码
     */
    private String relationPhone;
    /**
     * 关系
     */
    private String relationship;
    /**
     * 身份证号
     */
    @SerializedName("relationIdCard")
    private String idCard;

    public String getIdCard() {
        return idCard;
    }

    /**
     * Returns the value sent as relationName, so renaming this field in Java leaves the JSON key
     * unchanged.
     */
    public String getName() {
        return name;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationPhone(String relationPhone) {
        this.relationPhone = relationPhone;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
