/*
 * Sends one registration id, with a setter but no getter.
 */
package com.lorrinex.staging.proto.entity;

public class ReportRegistrtionIdRequest extends BaseRequest {

    private String  registrationId;//注册标志

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
