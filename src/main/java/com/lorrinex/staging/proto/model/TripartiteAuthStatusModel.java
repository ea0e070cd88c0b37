/*
 * Holds three third-party authentication status strings, filled either through the three-argument
 * constructor or through the setters.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;

/**
 * 三方认证状态
 */
public class TripartiteAuthStatusModel implements Serializable {

    /**
     * Status values are encoded as strings, so compare them with equals. Nothing in this class
     * checks that a field holds one of them.
     */
    public static final String AUTH_NONE = "0";
    public static final String AUTH_OVER = "1";

    // 是否人脸认证
    private String liveIdenStatus;
    private String addStatus;
    // 是否POS认证
    private String posStatus;

    /**
     * Leaves all three statuses null until the setters fill them.
     */
    public TripartiteAuthStatusModel() {
    }

    /**
     * The arguments go in the order live-identification, add, POS. All three are Strings, so
     * swapping two still compiles and silently stores the wrong statuses.
     */
    public TripartiteAuthStatusModel(String liveIdenStatus, String addStatus, String posStatus) {
        this.liveIdenStatus = liveIdenStatus;
        this.addStatus = addStatus;
        this.posStatus = posStatus;
    }

    public String getAddStatus() {
        return this.addStatus;
    }

    public String getLiveIdenStatus() {
        return this.liveIdenStatus;
    }

    public String getPosStatus() {
        return this.posStatus;
    }

    public void setAddStatus(String addStatus) {
        this.addStatus = addStatus;
    }

    public void setLiveIdenStatus(String liveIdenStatus) {
        this.liveIdenStatus = liveIdenStatus;
    }

    public void setPosStatus(String posStatus) {
        this.posStatus = posStatus;
    }
}
