package com.lorrinex.staging.proto.model;

/**
 * Declaration order fixes ordinal(), so insert new states only at the end.
 */
public enum HuotiVerifyStatus {
    not_verify,          //未经过验证
    verify_success,      //验证成功
    under_verify,        //正在验证
    verify_failed        //验证失败
}
