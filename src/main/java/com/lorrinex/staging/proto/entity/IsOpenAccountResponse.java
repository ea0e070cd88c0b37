/*
 * Response holding URL and flag strings plus a status, each returned as-is with no decoding or
 * validation.
 */
package com.lorrinex.staging.proto.entity;

public class IsOpenAccountResponse extends BaseResponse {

    private String addBankCardUrl;
    private String cgManagerUrl;
    private String isSign;
    private String openAccUrl;
    private String status;

    public String getAddBankCardUrl() {
        return addBankCardUrl;
    }

    /**
     * The accessors are spelled getCgManagerurl and setCgManagerurl while the field is
     * cgManagerUrl. Callers must use the accessor spelling, and any field-based mapping uses the
     * field name.
     */
    public String getCgManagerurl() {
        return cgManagerUrl;
    }

    public String getIsSign() {
        return isSign;
    }

    public String getOpenAccUrl() {
        return openAccUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setAddBankCardUrl(String addBankCardUrl) {
        this.addBankCardUrl = addBankCardUrl;
    }

    public void setCgManagerurl(String cgManagerUrl) {
        this.cgManagerUrl = cgManagerUrl;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public void setOpenAccUrl(String openAccUrl) {
        this.openAccUrl = openAccUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
