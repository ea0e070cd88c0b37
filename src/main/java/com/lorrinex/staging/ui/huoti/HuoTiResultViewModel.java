/*
 * Runs the liveness-check result screen: it uploads the captured images, then polls the
 * verification status while a 60-second countdown shows in the status text. startQueryLoop must
 * come first: it shows the pending state, starts the timer and uploads, and only a successful
 * upload triggers the first query. Each query's callback posts the next run ten seconds later
 * while the status is under_verify or not_verify, or cancels the timer on verify_failed or
 * verify_success, then refreshes the bound observables. stopLoop halts polling, and next() chooses
 * between retrying and closing based on the last status shown.
 */
package com.lorrinex.staging.ui.huoti;

import android.content.Intent;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.proto.model.HuotiVerifyStatus;
import com.lorrinex.staging.proto.model.QueryHuotiResultModel;
import com.lorrinex.staging.util.ErrorHandler;

import java.util.List;

/**
 * 人脸识别结果页面
 */

public class HuoTiResultViewModel {
    /**
     * Last status response, whose living message updateUI shows as the tip; it stays null until a
     * query succeeds with a result.
     */
    QueryHuotiResultModel model;
    public ObservableInt statusIcon;
    public ObservableString statusText;
    public ObservableString statusTipText;
    public ObservableString btnText;

    Handler handler = new Handler();
    HuoTiResultActivity activity;
    /**
     * Countdown label; onTick fills the placeholder with two-digit seconds.
     */
    private String formatUnderVerify = "认证中(00:%s)";
    /**
     * Status last rendered by updateUI; it lets repeated under_verify results skip redrawing and
     * decides what next() does.
     */
    private HuotiVerifyStatus huotiVerifyStatus;
    private IPersonalInfoBiz mBasicInfoBiz;
    /**
     * Set by stopLoop and cleared by startQueryLoop; a run that fires after stopLoop makes no
     * query.
     */
    private volatile boolean stopped;

    public HuoTiResultViewModel(HuoTiResultActivity activity, IPersonalInfoBiz basicInfoBiz) {
        statusIcon = new ObservableInt();
        statusText = new ObservableString();
        statusTipText = new ObservableString();
        btnText = new ObservableString();
        this.activity = activity;
        mBasicInfoBiz = basicInfoBiz;
    }

    /**
     * Polling task: each run makes one status query, and its callbacks decide whether to post
     * another. stopLoop removes any pending run and keeps later runs from querying.
     */
    Runnable runnable = () -> {
        if (!stopped) queryStatus();
    };

    private void queryStatus() {
        // The liveness type saved in preferences is sent with the query, and "1" is used when none
        // is stored.
        String huotiType = PreferenceStore.getDefault().getString("key_huoti_type", "1");
            mBasicInfoBiz.queryLivingStatus(huotiType, new AbstractBizCallback() {
                public void onSuccess(Bundle bundle) {
                    // A missing result leaves the screen unchanged and posts no further run, so
                    // polling ends there.
                    model = (QueryHuotiResultModel) bundle.getSerializable("extra");
                    if (model != null) {
                        HuotiVerifyStatus status = model.getHuotiVerifyStatus();
                        switch (status) {
                            case under_verify:
                                // Still pending: query again in 10 seconds, while the countdown
                                // keeps running and its end closes the screen.
                                handler.postDelayed(runnable, 10000);
                                break;
                            case verify_failed:
                                // A final result cancels the countdown so onFinish cannot close
                                // the screen, and no further run is posted.
                                countDownTimer.cancel();
                                break;
                            case verify_success:
                                countDownTimer.cancel();
                                break;
                            case not_verify:
                                handler.postDelayed(runnable, 10000);
                                break;
                        }
                        // The update runs through the app's runOnUiThread after the next poll has
                        // been scheduled.
                        AppBootstrap.getInstance().runOnUiThread(
                                () -> updateUI(model.getHuotiVerifyStatus()));
                    }
                }

                public void onFail(String s, String s1, Bundle bundle) {
                    ErrorHandler.handleError(activity, s, bundle);
                    // A failed query is reported and retried after 10 seconds; the countdown still
                    // bounds the total wait.
                    handler.postDelayed(runnable, 10000);
                }
            });
    }

    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            // Time ran out without a final result, so polling stops and the screen closes.
            stopLoop();
            activity.finish();
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, zero-padded: 9500 ms gives 9, then "09", shown as 认证中(00:09).
            int time = (int) (millisUntilFinished / 1000);
            String t = time < 10 ? ("0" + time) : String.valueOf(time);
            statusText.setText(String.format(formatUnderVerify, t));
        }
    };

    final void updateUI(HuotiVerifyStatus status) {
        switch (status) {
            case under_verify:
                // Repeated under_verify results return before the tip is touched, so only the
                // first one sets the icon, button and tip.
                if (huotiVerifyStatus != null && huotiVerifyStatus == status) {
                    return;
                }
                statusIcon.set(R.drawable.ic_huoti_under_verify);
                btnText.setText("返回");

                break;
            case verify_failed:
                statusIcon.set(R.drawable.ic_huoti_verify_failed);
                statusText.setText("认证失败");
                btnText.setText("重新认证");
                break;
            case verify_success:
                statusIcon.set(R.drawable.ic_huoti_verify_success);
                statusText.setText("认证成功");
                btnText.setText("返回");

                break;
            case not_verify:
                statusIcon.set(R.drawable.ic_huoti_verify_failed);

                btnText.setText("返回");
                break;
        }

        // Before any response the tip shows a waiting message; afterwards it shows the server's
        // message.
        if (model == null) {
            statusTipText.setText("活体认证中,马上就好,请耐心等待");
        } else {
            statusTipText.setText(model
                    .getLivingMesg());
        }

        // Recorded last so the early return above compares against the previous call's status.
        huotiVerifyStatus = status;
    }

    private void verifyAgain() {
        Intent i = new Intent(activity, HuoTiDelegateAct.class);
        activity.startActivity(i);
        activity.finish();
    }

    public void next() {
        // Only a failed result offers a retry, which opens HuoTiDelegateAct and closes this
        // screen; every other status just closes it.
        switch (huotiVerifyStatus) {
            case verify_failed:
                verifyAgain();
                break;
            default:
                activity.finish();
                break;
        }
    }

    void startQueryLoop(List<String> imgPaths) {
        //先保存数据到后台,再轮训
        updateUI(HuotiVerifyStatus.under_verify);
        stopped = false;
        countDownTimer.start();
        uploadHuoTi(imgPaths);

    }

    void stopLoop() {
        stopped = true;
        handler.removeCallbacks(runnable);
    }


    public void uploadHuoTi(List<String> imgPaths) {
        activity.showLoading();
        // saveImages is started on the AppBootstrap executor; success runs the first status query,
        // failure reports the error and closes the screen.
        AppBootstrap.getInstance().execute(() -> {
            mBasicInfoBiz.saveImages(imgPaths, new AbstractBizCallback() {
                @Override
                public void onSuccess(Bundle extra) {
                    activity.hideLoading();
                    queryStatus();

                }

                @Override
                public void onFail(String errorCode, String errorMessage, Bundle extra) {
                    activity.hideLoading();
                    ErrorHandler.handleError(activity, errorCode, extra);
                    activity.finish();

                }
            });

        });
    }


}
