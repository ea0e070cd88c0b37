/*
 * Login request; signing replaces the plain password with its MD5 digest in place, so doSign must
 * run only once per request.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.util.Md5Utils;

public class LoginRequest extends BaseRequest {

    private String passWord;

    @Override
    protected void doSign() {
        super.doSign();
        passWord = Md5Utils.md5(passWord);
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
