/*
 * Request carrying dnyCode and uuid strings on top of BaseRequest, each set and read through plain
 * accessors with no checks.
 */
package com.lorrinex.staging.proto.entity;

/**
 * 一键登录请求
 */
public class LoginNotPwdRequest extends BaseRequest {

    private String dnyCode;
    private String uuid;

    public String getDnyCode() {
        return dnyCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDnyCode(String dnyCode) {
        this.dnyCode = dnyCode;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
