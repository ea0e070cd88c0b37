/*
 * Request whose only field, businessType, is fixed at "1" with no accessor.
 */
package com.lorrinex.staging.proto.entity;

public class QueryJDHCreditRequest extends BaseRequest {

    private String businessType = "1";
}
