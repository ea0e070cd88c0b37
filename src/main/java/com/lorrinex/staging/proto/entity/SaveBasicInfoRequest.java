/*
 * Has no accessors, so its five field names must keep matching BasicInfoModel's for the by-name
 * copy to fill them.
 */
package com.lorrinex.staging.proto.entity;

/**
 * 保存其他信息; filled from a BasicInfoModel by ModelCopier, field by field name.
 */
public class SaveBasicInfoRequest extends BaseRequest {

    private String cityCode;
    private String address;
    private String linkName;
    private String linkPhone;
    private String qq;
}
