/*
 * Password change request; after the base signing step, doSign replaces both passwords with their
 * MD5 digests.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.util.Md5Utils;

public class ModifyPassWordRequest extends BaseRequest {

    private String oldPwd;
    private String newPwd;

    @Override
    protected void doSign() {
        super.doSign();
        // Each call hashes the current value, so a second doSign would hash the digests again.
        oldPwd = Md5Utils.md5(oldPwd);
        newPwd = Md5Utils.md5(newPwd);
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }
}
