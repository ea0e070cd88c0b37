package com.lorrinex.staging.psuh.content;

/**
 * Has no setters, so its fields come from deserialization or keep their defaults, 0 and null.
 */
public class PushInfo {
    private int code, priority, type;
    private String label;

    public int getCode() {
        return code;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }
}
