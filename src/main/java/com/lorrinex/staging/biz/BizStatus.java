/*
 * Status events for BizCallback.onCallback: version check, processing stages, invalid SMS codes
 * and follow-up actions.
 */
package com.lorrinex.staging.biz;

public enum BizStatus {

    NeedUpdateNewVersion,
    IsNewestVersion,
    OnStartProcess,
    OnProcessing,
    OnEndProcess,
    /**
     * 短信验证码无效。
     */
    SendSmsInvalid,
    /**
     * 处理结果需要额外处理。
     */
    AddtionExtraAction,
}
