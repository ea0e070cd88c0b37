/*
 * Holds the name, phone and verification state shown by the self-review binding, with name and
 * phone kept as ObservableString fields that are changed through setText.
 */
package com.lorrinex.staging.ui.home.self;

import com.lorrinex.staging.observable.ObservableModel;
import com.lorrinex.staging.model.ObservableString;

public class UserInfoViewModel extends ObservableModel {

    private ObservableString name = new ObservableString();
    private ObservableString phone = new ObservableString();

    private ObservableString verifyString = new ObservableString();
    private boolean verify;
    private boolean showVerify;


    public ObservableString getName() {
        return name;
    }

    public ObservableString getPhone() {
        return phone;
    }

    public ObservableString getVerifyString() {
        return verifyString;
    }

    public boolean isShowVerify() {
        return showVerify;
    }

    public boolean isVerify() {
        return verify;
    }

    public void setName(String name) {
        this.name.setText(name);
    }

    public void setPhone(String phone) {
        this.phone.setText(phone);
    }

    /**
     * Any call also sets showVerify to true, and nothing in this class sets it back; notifyChange
     * reports the plain boolean changes, and verifyString then gets one of two fixed labels.
     */
    public void setVerify(boolean verify) {
        this.verify = verify;
        showVerify = true;
        notifyChange();
        verifyString.setText(verify ? "已认证" : "未认证");
    }
}
