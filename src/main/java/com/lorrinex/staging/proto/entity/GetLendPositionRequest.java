/*
 * Request with no fields of its own; everything it sends comes from BaseRequest.
 */
package com.lorrinex.staging.proto.entity;

public class GetLendPositionRequest extends BaseRequest {
}
