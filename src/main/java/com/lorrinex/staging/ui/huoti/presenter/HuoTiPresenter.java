/*
 * Runs the upload of a list of captured image paths through the personal-info business layer and
 * then moves the user on. While the upload runs, a loading indicator is shown. On success the
 * result screen opens and this screen closes with RESULT_OK; on failure the error is passed to
 * ErrorHandler and the screen closes with no result set.
 */
package com.lorrinex.staging.ui.huoti.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.ui.BaseActivityPresenter;
import com.lorrinex.staging.ui.huoti.HuoTiDelegateAct;
import com.lorrinex.staging.ui.huoti.HuoTiResultActivity;
import com.lorrinex.staging.util.ErrorHandler;

import java.util.List;

public class HuoTiPresenter extends BaseActivityPresenter<HuoTiDelegateAct> {

    IPersonalInfoBiz mBasicInfoBiz;

    /**
     * The business object comes in through the constructor, so the injected factory decides which
     * implementation does the upload.
     */
    public HuoTiPresenter(HuoTiDelegateAct act, IPersonalInfoBiz basicInfoBiz) {
        super(act);
        mBasicInfoBiz = basicInfoBiz;

    }

    public void uploadHuoTi(List<String> imagesPath) {
        showLoading();
        // The saveImages call is wrapped in a runnable handed to AppBootstrap's execute, so the
        // call starts from there and not inline in uploadHuoTi; both callback paths hide the
        // loading indicator first.
        AppBootstrap.getInstance().execute(() -> mBasicInfoBiz.saveImages(imagesPath, new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String message, Bundle bundle) {
                hideLoading();
                ErrorHandler.handle(activity, errorCode, bundle);
                // Finishing on failure without setResult leaves the caller with whatever result it
                // gets by default, not RESULT_OK.
                activity.finish();
            }

            @Override
            public void onSuccess(Bundle data) {
                hideLoading();
                Intent intent = new Intent();
                intent.setClass(activity, HuoTiResultActivity.class);
                activity.startActivity(intent);
                // setResult is called before finish so the screen that launched this one receives
                // RESULT_OK once it is back in front.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }));

    }
}
