package com.lorrinex.staging.psuh.content;

/**
 * Returned by getMessageClass for type 25. It adds a target and an action string.
 */
public class PushActionMessage extends PushNotice {

    private String target;
    private String action;

    public String getTarget() {
        return target;
    }

    public String getAction() {
        return action;
    }
}
