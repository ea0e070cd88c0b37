/*
 * Backs the invitation-code input screen. It keeps the latest typed text and enables the save
 * button only while that text is non-empty. save() sends the code through IPersonalInfoBiz and
 * shows a loading indicator until the callback returns. On success the activity closes with
 * RESULT_OK; on failure ErrorHandler processes the error code and data.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.BaseActivityPresenter;
import com.lorrinex.staging.ui.basicInfo.InvitationCodeInputAct;
import com.lorrinex.staging.util.ErrorHandler;

public final class InvitationCodePresenter extends BaseActivityPresenter<InvitationCodeInputAct> {
    /**
     * Holds the latest text from the input field; it stays null until the first change event
     * arrives.
     */
    private String invitationCode;
    private IPersonalInfoBiz mBasicInfoBiz;

    public InvitationCodePresenter(InvitationCodeInputAct activity, IPersonalInfoBiz basicInfoBiz) {
        super(activity);
        mBasicInfoBiz = basicInfoBiz;
    }

    private boolean checkInvitationCode(String invitationCode) {
        // TextUtils.isEmpty is true for null or length 0, so "" is rejected and "  " counts as
        // valid.
        return !TextUtils.isEmpty(invitationCode);
    }

    public void onInvitationCodeChanged(CharSequence s, int start, int before, int count) {
        // The text is stored even when it is invalid; save() sends whatever this field holds and
        // does not check it again.
        invitationCode = s.toString();
        activity.updateSaveBtnState(checkInvitationCode(invitationCode));
    }

    public void save() {
        showLoading();
        mBasicInfoBiz.saveInvitationCode(invitationCode, new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String errorMessage, Bundle errorData) {
                // The indicator is hidden first, so it is not left over the error that
                // ErrorHandler shows.
                hideLoading();
                ErrorHandler.handleError(activity, errorCode, errorData);
            }

            @Override
            public void onSuccess(Bundle resultData) {
                hideLoading();

                // RESULT_OK tells the activity that started this one for a result that the code
                // was saved.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }
}
