/*
 * Carries five status strings, one per field, with getters, setters and two constructors, plus
 * string constants naming the values each status can take. The constants overlap across groups, so
 * a value only has meaning against the group for its own field.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

public class AuditDataStatusModel implements Serializable {

    private String basicStatus;
    private String bindStatus;
    private String identityStatus;
    private String operaStatus;
    private String zhimaStatus;

    /**
     * Leaves every status null until a setter runs.
     */
    public AuditDataStatusModel() {
    }

    /**
     * Arguments are positional and all String, so swapping two of them compiles but stores each
     * status in the wrong field.
     */
    public AuditDataStatusModel(String basicStatus, String bindStatus, String identityStatus, String operaStatus, String zhimaStatus) {
        this.basicStatus = basicStatus;
        this.bindStatus = bindStatus;
        this.identityStatus = identityStatus;
        this.operaStatus = operaStatus;
        this.zhimaStatus = zhimaStatus;
    }

    public String getBasicStatus() {
        return basicStatus;
    }

    public void setBasicStatus(String basicStatus) {
        this.basicStatus = basicStatus;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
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

    /**
     * BASIC_INFO_STATUS_SAVED and IDENTITY_STATUS_SAVED are both "1", so compare each field only
     * with the constants of its own group.
     */
    public static final String BASIC_INFO_STATUS_SAVED = "1";
    public static final String BASIC_INFO_STATUS_UNSAVED = "2";
    public static final String BANKCARD_STATUS_BINDING = "B01";
    public static final String BANKCARD_STATUS_BIND_SUCC = "B02";
    /**
     * The other bank card constants use a "B" prefix, but the unbound state is "2", the same
     * string as the basic and identity unsaved values.
     */
    public static final String BANKCARD_STATUS_UNBIND = "2";
    public static final String BANKCARD_STATUS_BIND_FAIL = "B03";
    public static final String IDENTITY_STATUS_SAVED = "1";
    public static final String IDENTITY_STATUS_UNSAVED = "2";
    /**
     * The opera and zhima groups use the same strings "0", "1" and "2" for authorizing, not
     * authorized and authorized.
     */
    public static final String OPERA_STATUS_AUTHORIZING = "0";
    public static final String OPERA_STATUS_NOT_AUTHORIZE = "1";
    public static final String OPERA_STATUS_AUTHORIZED = "2";
    public static final String ZHIMA_STATUS_AUTHORIZING = "0";
    public static final String ZHIMA_STATUS_NOT_AUTHORIZE = "1";
    public static final String ZHIMA_STATUS_AUTHORIZED = "2";
}
