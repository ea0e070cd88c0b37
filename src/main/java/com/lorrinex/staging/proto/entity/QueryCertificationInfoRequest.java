/*
 * Request with a source string that callers set, typically to one of the three SOURCE_TYPE
 * constants; the field has a setter but no getter.
 */
package com.lorrinex.staging.proto.entity;

/**
 * 查询认证信息
 */
public class QueryCertificationInfoRequest extends BaseRequest {

    public static final String SOURCE_TYPE_MY = "my";
    public static final String SOURCE_TYPE_PERSONAL_LOAN = "borrowMoney";
    public static final String SOURCE_TYPE_LEARN_LOAN = "loan";
    private String source;

    public void setSource(String source) {
        this.source = source;
    }
}
