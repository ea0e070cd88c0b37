/*
 * Write-only form model whose five field names are the same as SaveBasicInfoRequest's, which is
 * what lets the by-name copy move every value; a field renamed on only one side is no longer
 * copied.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

/**
 * 其他信息: address, one contact and QQ, copied into SaveBasicInfoRequest by field name.
 */
public class BasicInfoModel implements Serializable {
    private String cityCode;
    private String address;
    private String linkName;
    private String linkPhone;
    private String qq;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
