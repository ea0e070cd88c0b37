/*
 * Request body that identifies the loan by its loanId alone.
 */
package com.lorrinex.staging.proto.entity;

/**
 * 结清证明
 */
public class DownloadAttestRequest extends BaseRequest {

    private String loanId;

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }
}
