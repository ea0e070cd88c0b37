/*
 * Lists the server result codes the client recognises, each pairing the code string found in
 * responses with a Chinese display message. Callers compare a raw response code against a constant
 * through isEquals.
 */
package com.lorrinex.staging.net;

public enum ResponseCode {

    SUCCESS("000", "成功"), SAVE_BASIC_INFO_SUCCESS("074", "保存其他信息成功"),

    CHECK_VERSION_NEED_UPDATE("998", "需要升级"), CHECK_VERSION_IS_NEWEST("999", "已经是最新的"),

    INSTALL_ORDER_EXTRA_ACTION("997", "不允许下单，需要补充信息"),

    SEND_SMS_VALIDATE_CODE_SUCC("081", "发送成功"), SEND_SMS_VALIDATE_CODE_INVALID("085", "发送次数限制"),

    SMS_VALIDATE_CODE_VERIFY_PASS("083", "短信验证通过"), BLACKLIST_USER("044", "黑名单用户"), SAVE_IDCARD_INFO_ALERT("064",
            "身份校验失败时，给相关提示"), SAVE_IDCARD_INFO_SUCCESS("066", "身份信息保存成功"), SAVE_BANK_CARD_SUCCESS("076",
            "银行卡信息保存成功"), LOGIN_INVALID("S09", "登录时效过期，请重新登录"), REGISTER_SUCCESS("041", "注册成功"),
            LOGIN_SUCCESS("045", "登录成功"), RETRIEVE_PASSWORD_SUCCESS("050", "找回密码成功"), USER_EXIST("043", "已注册用户"),
            MODIFY_PASSWORD_SUCCESS("051", "修改密码成功"), SET_LOGIN_PWD_SUCCESS("612", "密码设置成功"), ORDER_CANCELED("017", "订单已取消"),
    /**
     * USER_BLACK reuses code 044 with BLACKLIST_USER, so isEquals on either matches the same
     * server value; they differ only in message.
     */
    USER_NOT_FOUND("047", "您输入的账户不存在"),USER_BLACK("044","很抱歉，您未能通过平台的信用评估(044)"),
    RESP_CODE_APPBIZ("888", "接口服务异常，请稍后重试(888)"),
    LOGIN_INVALID_OTHER_LOGIN("009","您的账户已经在其他终端登录，请重新登录"),
    SIGN_BANKCARD_NO("801","未签约"),
    SIGN_BANKCARD_YES("802","已签约")
;

    private final String code;

    private final String msg;

    private ResponseCode(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Exact, case-sensitive string match: null gives false, and 0 does not match 000.
     */
    public boolean isEquals(String value) {
        return this.code.equals(value);
    }
}
