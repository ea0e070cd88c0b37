/*
 * Adds no fields, so a user-info query sends only what BaseRequest supplies.
 */
package com.lorrinex.staging.proto.entity;

public class QueryUserInfoRequest extends BaseRequest {
}
