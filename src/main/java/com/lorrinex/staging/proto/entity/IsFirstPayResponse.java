/*
 * Response carrying a single isFirst value, held as text rather than a boolean.
 */
package com.lorrinex.staging.proto.entity;

public class IsFirstPayResponse extends BaseResponse {

    private String isFirst;

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }
}
