/*
 * Result of checking whether an install order is allowed: a state string plus an error message and
 * an extra action, all settable.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

public class CheckInstallOrderModel implements Serializable {
    /**
     * getState returns the raw string, so null or any value other than "1" or "2" matches neither
     * constant.
     */
    public static final String STATE_ALLOW_INSTALL_ORDER = "1";
    public static final String STATE_UNALLOW_INSTALL_ORDER = "2";

    private String errMsg;
    private String extraAction;
    private String state;

    public String getErrMsg() {
        return errMsg;
    }

    public String getExtraAction() {
        return extraAction;
    }

    public String getState() {
        return state;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setExtraAction(String extraAction) {
        this.extraAction = extraAction;
    }

    public void setState(String state) {
        this.state = state;
    }
}
