/*
 * Response body holding three status strings, each a plain field. The fields are filled either
 * through the three-argument constructor or through the setters, and the class adds nothing to the
 * inherited BaseResponse behaviour.
 */
package com.lorrinex.staging.proto.entity;

public class CreditInfoAuthStatusResponse extends BaseResponse {

    private String liveIdenStatus;
    private String addStatus;
    private String posStatus;

    /**
     * The no-argument constructor leaves all three statuses null until setters or a deserializer
     * fill them.
     */
    public CreditInfoAuthStatusResponse() {
    }

    public CreditInfoAuthStatusResponse(String liveIdenStatus, String addStatus, String posStatus) {
        this.liveIdenStatus = liveIdenStatus;
        this.addStatus = addStatus;
        this.posStatus = posStatus;
    }

    public String getAddStatus() {
        return addStatus;
    }

    public String getLiveIdenStatus() {
        return liveIdenStatus;
    }

    public String getPosStatus() {
        return posStatus;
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
