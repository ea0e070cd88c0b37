/*
 * Password-reset request carrying a code and a new password.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.util.Md5Utils;

public class RetrievePassWordRequest extends BaseRequest {

    private String dnyCode;
    private String newPwd;

    @Override
    protected void doSign() {
        super.doSign();
        // Overwrites newPwd with its MD5 digest after base signing, so getNewPwd returns the
        // digest from then on.
        newPwd = Md5Utils.md5(newPwd);
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setDnyCode(String dnyCode) {
        this.dnyCode = dnyCode;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
