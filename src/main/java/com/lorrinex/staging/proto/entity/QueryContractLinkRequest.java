/*
 * Request carrying one ctSign string, passed through its getter and setter unchanged.
 */
package com.lorrinex.staging.proto.entity;

/**
 * 查询合同链接
 */
public class QueryContractLinkRequest extends BaseRequest {

    private String ctSign;

    public String getCtSign() {
        return ctSign;
    }

    public void setCtSign(String ctSign) {
        this.ctSign = ctSign;
    }
}
