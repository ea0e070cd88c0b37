/*
 * Request carrying a source string that has a setter but no getter.
 */
package com.lorrinex.staging.proto.entity;

/**
 * 查询活体结果
 */
public class QueryHuotiResultRequest extends BaseRequest {

    private String source;

    public void setSource(String source) {
        this.source = source;
    }
}
