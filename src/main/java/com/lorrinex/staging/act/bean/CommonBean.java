package com.lorrinex.staging.act.bean;

/**
 * What the app hands to a web page asking for native data: the login phone, the token and the
 * caller type, sent as JSON.
 */
public class CommonBean {
    private String loginPhone;
    private String token;
    private String type;

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
