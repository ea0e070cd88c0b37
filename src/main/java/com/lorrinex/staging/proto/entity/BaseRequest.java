/*
 * Empty concrete BaseProto that request classes extend to get session filling, signing and JSON
 * encoding.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.proto.BaseProto;

public class BaseRequest extends BaseProto {
}
