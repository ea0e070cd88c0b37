/*
 * Write-only pair of city code and street address, set through its setters before it is merged
 * into a request.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

/**
 * 家庭住址; its fields are merged into the request by XRequest.
 */
public class AddressInfoModel implements Serializable {
    private String cityCode;
    private String address;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
