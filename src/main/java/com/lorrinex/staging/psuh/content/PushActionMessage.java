package com.lorrinex.staging.psuh.content;

/**
 * Returned by getMessageClass for type 25. It adds a target and an action string, and the order
 * (id and loan code) whose contract it opens.
 */
public class PushActionMessage extends PushNotice {

    private String target;
    private String action;
    private String orderId;
    private String loanCode;

    public String getTarget() {
        return target;
    }

    public String getAction() {
        return action;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getLoanCode() {
        return loanCode;
    }
}
