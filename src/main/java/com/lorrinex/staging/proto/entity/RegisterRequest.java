/*
 * Registration request whose password is replaced by its MD5 digest during signing.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.util.Md5Utils;

public class RegisterRequest extends BaseRequest {

    private String dnyCode;
    private String passwd;
    private String recCode = "";

    @Override
    protected void doSign() {
        super.doSign();
        // Runs after base signing and overwrites passwd, so getPasswd then returns the digest and
        // a second doSign would hash the digest again.
        passwd = Md5Utils.md5(passwd);
    }

    public String getPasswd() {
        return passwd;
    }

    public String getRecCode() {
        return recCode;
    }

    public void setDnyCode(String dnyCode) {
        this.dnyCode = dnyCode;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setRecCode(String recCode) {
        this.recCode = recCode;
    }
}
