/*
 * Drives the social-info step of the basic-info flow. doOnComplete wraps the QQ value in a
 * SocialInfoModel and saves it through IPersonalInfoBiz, with a loading indicator shown on the
 * screen's owning activity. On success that activity finishes with RESULT_OK; on failure the
 * indicator is hidden and ErrorHandler processes the error. Back navigation goes to the shared
 * BasicInfoInputPresenter, which the ID-card presenter also receives.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.proto.model.SocialInfoModel;
import com.lorrinex.staging.ui.basicInfo.SocialInfoScreen;
import com.lorrinex.staging.util.ErrorHandler;

public class SocialInfoPresenter {
    private final BasicInfoInputPresenter basicInfoInputPresenter;
    private final IPersonalInfoBiz mBasicInfoBiz;
    private final SocialInfoScreen socialInfoScreen;

    public SocialInfoPresenter(BasicInfoInputPresenter basicInfoInputPresenter, SocialInfoScreen socialInfoScreen, IPersonalInfoBiz basicInfoBiz) {
        this.basicInfoInputPresenter = basicInfoInputPresenter;
        this.socialInfoScreen = socialInfoScreen;
        this.mBasicInfoBiz = basicInfoBiz;
    }

    public void doOnComplete(String qq) {
        // A fresh model is built on each call; only QQ is set here, and any other fields keep the
        // model's defaults.
        SocialInfoModel socialInfo = new SocialInfoModel();
        socialInfo.setQQ(qq);

        // The owner activity is looked up again on every use instead of being kept, both here and
        // inside the callback.
        socialInfoScreen.getOwnerActivity().showLoading();

        mBasicInfoBiz.saveSocialInfo(socialInfo, new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String errorMessage, Bundle errorData) {
                socialInfoScreen.getOwnerActivity().hideLoading();

                // The owner activity serves as the context for error handling, after the indicator
                // has been hidden.
                ErrorHandler.handleError(socialInfoScreen.getOwnerActivity(), errorCode, errorData);
            }

            @Override
            public void onSuccess(Bundle resultData) {
                socialInfoScreen.getOwnerActivity().hideLoading();

                socialInfoScreen.getOwnerActivity().setResult(Activity.RESULT_OK);
                socialInfoScreen.getOwnerActivity().finish();
            }
        });
    }

    public void onClickGoBack() {
        // The parent presenter decides what going back means, which keeps the step order in one
        // place.
        basicInfoInputPresenter.doOnGoBack();
    }
}
