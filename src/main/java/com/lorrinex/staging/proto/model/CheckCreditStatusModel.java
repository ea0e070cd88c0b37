/*
 * Mutable holder of five status strings, with one getter and setter each. It shares four field
 * names with AuditDataStatusModel, has creditStatus in place of bindStatus, and defines no value
 * constants.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

public class CheckCreditStatusModel implements Serializable {
    /**
     * All five start null, since the class sets no defaults and declares no constructor, leaving
     * only the implicit no-argument one.
     */
    private String basicStatus;
    private String creditStatus;
    private String identityStatus;
    private String operaStatus;
    private String zhimaStatus;

    public String getBasicStatus() {
        return basicStatus;
    }

    public void setBasicStatus(String basicStatus) {
        this.basicStatus = basicStatus;
    }

    public String getCreditStatus() {
        return creditStatus;
    }

    public void setCreditStatus(String creditStatus) {
        this.creditStatus = creditStatus;
    }

    public String getIdentityStatus() {
        return identityStatus;
    }

    public void setIdentityStatus(String identityStatus) {
        this.identityStatus = identityStatus;
    }

    public String getOperaStatus() {
        return operaStatus;
    }

    public void setOperaStatus(String operaStatus) {
        this.operaStatus = operaStatus;
    }

    public String getZhimaStatus() {
        return zhimaStatus;
    }

    public void setZhimaStatus(String zhimaStatus) {
        this.zhimaStatus = zhimaStatus;
    }
}
