/*
 * Sends a single identity card number for security authentication.
 */
package com.lorrinex.staging.proto.entity;

public class SecurityAuthRequest extends BaseRequest {
    /**
     * 身份证号码
     */
    private String idNum;

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }
}
