/*
 * Drives the splash screen: it checks for a new app version, refreshes the ad settings, loads the
 * order list and runs a 2.4-second timer, and opens HomeActivity only after all three have
 * finished. Control starts in checkUpdate. That leads either to the update dialog and download, or
 * straight to getADInfo, and each ending path clears needUpdate and calls tryJump. The timer and
 * the order load each set their own flag and call tryJump too. Dialogs are touched only inside
 * runOnUiThread, because business callbacks may arrive on other threads. The other helpers report
 * push registration and user info only for logged-in users, and check the signature only in
 * release builds.
 */
package com.lorrinex.staging.ui.splash;

import android.Manifest;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IProfileBiz;
import com.lorrinex.staging.update.ad.AdManager;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.POPADList;
import com.lorrinex.staging.proto.model.QueryOrderListModule;
import com.lorrinex.staging.service.ActionService;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.util.ArrayUtil;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.SignatureUtil;
import com.lorrinex.staging.utils.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.List;

public class WelcomeActViewModel {
    WelcomeAct welcomeAct;
    private IProfileBiz mCommonBiz;
    private IListBiz mResourceBiz;
    private IOrderBiz mOrderBiz;
    /**
     * Starts true so the home screen cannot open before the version and ad step ends. It is
     * cleared when the ad query returns (success or failure), the user skips an optional update,
     * or the install fails.
     */
    private boolean needUpdate = true;
    /**
     * Set only by the timer's onFinish, so it guarantees a minimum splash time.
     */
    private boolean countDownOver = false;
    /**
     * Package-visible. It is set when the order load ends either way, or at once when the user is
     * logged out.
     */
    boolean orderUpdateOver = false;
    /**
     * Runs 2400 ms with 100 ms ticks that do nothing; only onFinish matters.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(2400, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            countDownOver = true;
            // Tries to leave; it has no effect if the ad or order step is still pending.
            tryJump();
        }
    };

    private AlertDialog mDownloadDialog;
    private ProgressDialog mProgressDialog;

    public WelcomeActViewModel(WelcomeAct welcomeAct, IProfileBiz commonBiz,
                               IListBiz resourceBiz, IOrderBiz orderBiz) {
        this.welcomeAct = welcomeAct;
        mCommonBiz = commonBiz;
        mResourceBiz = resourceBiz;
        mOrderBiz = orderBiz;
    }

    private void checkPushRegisterStatus() {
        // The upload flag is only read here. Once it is true, no registration request is made
        // again.
        boolean uploaded = PreferenceStore.getDefault().getBoolean("key_push_registration_uploaded", false);
        if (!uploaded) {
            boolean isLogin = StagingApplication.from(welcomeAct).isLoggedIn();
            if (isLogin) {
                String pushRegisterId = JPushInterface.getRegistrationID(welcomeAct.getApplicationContext());
                if (!TextUtils.isEmpty(pushRegisterId)) {
                    // Skipped when the push registration ID is still empty, so a later launch can
                    // retry.
                    ActionService.requestRegistration(AppBootstrap.appContext, pushRegisterId);
                }
            }
        }
    }

    /**
     * 下载新版本并安装
     *
     * @param downloadUrl
     */
    private void downLoadApk(final String downloadUrl) {
        // Shows the dialog before the download starts, so each progress callback only swaps its
        // message.
        showProgress("下载中 ...");
        mCommonBiz.downloadApk(downloadUrl, new AbstractBizCallback() {

            @Override
            public void onCallback(BizStatus bizStatus, Bundle data) {
                if (bizStatus == BizStatus.OnProcessing) {
                    data.getLong("data_total_size");
                    data.getLong("data_already_download_size");
                    // Only the percentage is shown. For example, 42 becomes the string "42" and is
                    // formatted into lbcx_msg_downloading.
                    long percent = data
                            .getLong("data_already_download_percent");
                    showProgress(String.format(
                            AppBootstrap.appContext.getString(R.string.lbcx_msg_downloading), percent + ""));
                }
            }

            @Override
            public void onSuccess(Bundle data) {
                Uri installUri = data.getParcelable("data_download_file_uri");
                installApk(installUri);
            }

            @Override
            public void onFail(String code, String errorDetails, Bundle data) {
                // The message changes to the server-fail text, then installApk(null) dismisses the
                // dialog and falls back to the ad query, so startup continues without the update.
                showProgress(AppBootstrap.appContext.getString(R.string.lbcx_msg_server_fail));
                installApk(null);
            }
        });
    }

    //check the ad switch every launch
    private void getADInfo() {
        mCommonBiz.queryPopInfo(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                // The serialized list under "extra" feeds AdManager's ad list and its enabled
                // switch.
                POPADList adList = (POPADList) data.getSerializable("extra");
                AdManager.getInstance(welcomeAct.getApplicationContext()).updateAds(adList.getList());
                AdManager.getInstance(welcomeAct.getApplicationContext()).setAdEnabled(adList.disPlayEnable());
                // Both outcomes clear needUpdate, so a failed ad query never blocks startup.
                needUpdate = false;
                tryJump();    //资源广告 启动时更新 成功 结束后跳转
            }


            @Override
            public void onFail(String code, String errorDetails, Bundle data) {
                needUpdate = false;
                tryJump();    //资源广告 启动时更新 结束后跳转
            }
        });
    }

    /***
     * 安装新版APK
     * @param installUri
     */
    private void installApk(final Uri installUri) {
        // Dismissal is posted to the UI thread. Any exception is swallowed, including the
        // NullPointerException raised when no progress dialog was ever created.
        AppBootstrap.getInstance().runOnUiThread(() -> {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                //ignore
            }
        });
        if (installUri != null) {
            // ACTION_VIEW with the APK MIME type hands the file to the system installer. The
            // splash then finishes and never reaches tryJump.
            Intent via = new Intent(Intent.ACTION_VIEW);
            via.setDataAndType(installUri, "application/vnd.android.package-archive");
            welcomeAct.startActivity(via);
            welcomeAct.finish();
        } else {
            //安装App失败，仍旧需要去主页
            needUpdate = false;
            // A null URI means the download failed; startup goes on through the ad query as if no
            // update existed.
            getADInfo();
        }
    }

    /***
     * 尝试跳转到主页
     */
    final void tryJump() {
        // All three flags must hold. For example, if ads return at 1 s and the timer ends at 2.4 s
        // but orders return at 3 s, the jump happens at 3 s from the order callback.
        if (!needUpdate && countDownOver && orderUpdateOver) {
            Intent intent = new Intent(welcomeAct, HomeActivity.class);
            welcomeAct.startActivity(intent);
            welcomeAct.finish();
        }
    }

    /***
     * 展示加载进度
     * @param msg
     */
    private void showProgress(final CharSequence msg) {
        AppBootstrap.getInstance().runOnUiThread(() -> {
            // Created once, non-cancelable so Back cannot dismiss it mid-download. Later calls
            // only replace the message.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(welcomeAct);
                mProgressDialog.setCancelable(false);
            }
            mProgressDialog.setMessage(msg);
            if (!mProgressDialog.isShowing()) {
                VdsAgent.showDialog(mProgressDialog);
            }
        });
    }

    /***
     * 展示新版弹框
     * @param downloadUrl
     * @param versionMsg
     * @param canIgnore
     */
    private void showDownloadApkDialog(final String downloadUrl, final String versionMsg, final boolean canIgnore) {
        AppBootstrap.getInstance().runOnUiThread(() -> {
            // Built only once; later calls re-show the same dialog even if the arguments differ.
            if (mDownloadDialog == null) {
                //检查WelcomeAct是否已经启动完毕
                IBinder token = welcomeAct.getWindow().getDecorView().getWindowToken();
                // A null window token means the activity window is not attached yet. Returning
                // here avoids showing a dialog with nothing to attach to.
                if (token == null) {
                    //没有启动完成，不需要展示强制更新的弹框
                    return;
                }
                if (canIgnore) {
                    // Optional update: confirm asks for storage permission and then downloads; the
                    // second action clears needUpdate and moves on to the ad query.
                    mDownloadDialog = DialogHelper.showAlertWithTwoActions(welcomeAct, versionMsg, () -> welcomeAct.getRxPermissions()
                            .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    downLoadApk(downloadUrl);
                                } else {
                                    ToastUtil.show(R.string.lbcx_msg_please_grant_storage_permission);
                                }
                            }), () -> {
                        needUpdate = false;
                        getADInfo();
                    });
                } else {
                    // Forced update: there is only the "好的" button and no skip path. Denying
                    // permission only shows a toast, and the splash stays.
                    mDownloadDialog = DialogHelper.showConfirmAlert(welcomeAct,versionMsg, "好的", () -> welcomeAct.getRxPermissions()
                            .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    downLoadApk(downloadUrl);
                                } else {
                                    ToastUtil.show(R.string.lbcx_msg_please_grant_storage_permission);
                                }
                            }));
                }
            }
            // Showing is guarded so a repeated call does not stack another show on the same
            // dialog.
            if (!mDownloadDialog.isShowing()) {
                mDownloadDialog.show();
            }
        });
    }

    void checkUpdate() {
        mCommonBiz.checkVersion(new AbstractBizCallback() {
            @Override
            public void onCallback(BizStatus status, Bundle data) {
                // Missing keys fall back to defaults: "unknown" for the message, an empty URL, and
                // not skippable.
                if (status == BizStatus.NeedUpdateNewVersion) {
                    String versionMsg = data.getString("data_version_msg", "unknown");
                    String downloadUrl = data.getString("data_downloadURL", "");
                    boolean canIgnoreVersion = data.getBoolean("data_can_skip", false);
                    showDownloadApkDialog(downloadUrl, versionMsg, canIgnoreVersion);
                } else {
                    // Any status other than NeedUpdateNewVersion skips the dialog and goes
                    // straight to the ad query.
                    getADInfo();
                }
            }

            // Left empty because outcomes are handled in onCallback and onFail.
            @Override
            public void onSuccess(Bundle data) {
            }

            @Override
            public void onFail(String code, String errorDetails, Bundle data) {
                getADInfo();
            }
        });
    }

    public void loadOrderData() {
        // A logged-out user has no orders to load, so the flag is set at once and no request is
        // sent.
        boolean isLogin = StagingApplication.from(AppBootstrap.appContext).isLoggedIn();
        if (!isLogin) {
            orderUpdateOver = true;
            return;
        }
        mOrderBiz.loadOrders(new AbstractBizCallback() {
            @Override
            public void onSuccess(final Bundle data) {
                // The Bundle is read and the count stored on the UI thread.
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    final QueryOrderListModule queryOrderListModule =
                            (QueryOrderListModule) data.getSerializable("extra");
                    boolean b;
                    if (queryOrderListModule.getLoanInfoList() == null || queryOrderListModule.getLoanInfoList().isEmpty()) {
                        b = true;
                    } else {
                        b = false;
                    }
                    // A null or empty list writes nothing, so any earlier repayment_count stays
                    // stored.
                    if (b == false) {
                        long paymentCount = rePaymentCount(queryOrderListModule.getLoanInfoList());
                        PreferenceStore.getDefault().putLong("repayment_count", paymentCount);
                    }
                });
                // Set right after posting the runnable, not inside it.
                orderUpdateOver = true;
                tryJump();
            }

            @Override
            public void onFail(String code, String errorDetails, Bundle data) {
                // A failed load still unblocks the jump before the error is passed to
                // ErrorHandler.
                orderUpdateOver = true;
                tryJump();
                ErrorHandler.handle(welcomeAct, code, data);
            }
        });
    }

    /**
     * Counts the loans whose status string equals one of four fixed values. For example, statuses
     * "3", "1" and "-2" give 2.
     */
    public long rePaymentCount(List<LoanInfoList> datas) {

        long rePayCount = 0;

        final int size = datas.size();

        String[] ret = {"3", "4", "-1", "-2"};

        // datas must be non-null, since size() is called on it. The only caller here passes a
        // non-empty list.
        for (int i = 0; size > i; i++) {
            LoanInfoList loanDateInfo = datas.get(i);
            String rs = loanDateInfo.getRetStatus();
            if (ArrayUtil.contains(rs, ret)) {
                rePayCount++;
            }
        }
        return rePayCount;
    }


    /***
     * 上报用户信息
     */
    void reportUserInfo() {
        Application app = welcomeAct.getApplication();
        boolean isLogin = StagingApplication.from(AppBootstrap.appContext).isLoggedIn();
        // Both report requests are sent only for a logged-in user, using the Application context.
        if (isLogin) {
            ActionService.requestReport(app);
            ActionService.requestStats(app);
        }
    }

    /***
     * 开始倒计时跳转
     */
    void startCountDownJump() {
        // Must be called, or countDownOver never becomes true and the splash never leaves.
        countDownTimer.start();
    }

    /***
     * 更新城市信息
     */
    void updateCityData() {
        // For a logged-in user this calls ActionService.requestUnregister with the Application
        // context.
        boolean isLogin = StagingApplication.from(welcomeAct).isLoggedIn();
        if (isLogin) {
            ActionService.requestUnregister(welcomeAct.getApplication());
        }
    }

    /***
     * 包名签名校验
     */
    void verifySign() {
        // Only release builds are checked; other build types skip the signature test.
        if ("release".equals(com.lorrinex.staging.BuildConfig.BUILD_TYPE)) {
            boolean isValidSign = SignatureUtil.isValid(welcomeAct.getApplicationContext());
            if (!isValidSign) {
                ToastUtil.show("签名校验失败");
                // A failed check shows a toast and closes the splash activity.
                welcomeAct.finish();
            }
        }
    }

}
