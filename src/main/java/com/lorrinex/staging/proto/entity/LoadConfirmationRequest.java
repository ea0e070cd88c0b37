/*
 * Request body carrying a single loan id, set through its only setter.
 */
package com.lorrinex.staging.proto.entity;

public class LoadConfirmationRequest extends BaseRequest {

    /**
     * 贷款ID/借款码
     */
    private String loanId;

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }
}
