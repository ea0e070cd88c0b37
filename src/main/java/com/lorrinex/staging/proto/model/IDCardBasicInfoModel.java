/*
 * Mutable holder of ID card basics: a name, a number, an identity state and a location detail
 * string, each with a getter and setter.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

public class IDCardBasicInfoModel implements Serializable {
    /**
     * Values for identityState; null or any other value matches neither constant.
     */
    public static final String STATE_SUCCESS = "1";
    public static final String STATE_FAIL = "2";
    /**
     * All fields start null, since no constructor or default sets them.
     */
    private String idName;
    private String idNum;
    private String identityState;
    private String locationidenDetail;

    public String getIdName() {
        return idName;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getIdentityState() {
        return identityState;
    }

    public String getLocationidenDetail() {
        return locationidenDetail;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setIdentityState(String identityState) {
        this.identityState = identityState;
    }

    public void setLocationidenDetail(String locationidenDetail) {
        this.locationidenDetail = locationidenDetail;
    }
}
