/*
 * Base for presenters tied to one FlowContainerActivity. It handles navigation (starting
 * activities, stepping back through Flow history, finishing) and passes loading, alert and toast
 * requests to the activity. Loading and alert requests are posted to the UI thread through
 * AppBootstrap, while toasts are passed on directly.
 */
package com.lorrinex.staging.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.AppBootstrap;

import flow.Flow;

import rx.functions.Action0;

public abstract class ContainerPresenter<T extends FlowContainerActivity> {

    public final T mActivity;

    public ContainerPresenter(@NonNull T activity) {
        mActivity = activity;
    }

    public void gotoScreen(Class<? extends FlowScreen> clazz) {

    }

    public void startActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(mActivity, clazz);
        mActivity.startActivity(intent);
    }

    public void doGoBack() {
        // Flow.goBack returning false means there was no earlier screen to step back to, so the
        // whole activity finishes instead.
        if (!Flow.get(mActivity).goBack()) {
            mActivity.finish();
        }
    }

    public void finishActivity() {
        mActivity.finish();
    }

    public void doShowToast(final int msgId) {
        mActivity.showToast(msgId);
    }

    public void doShowToast(final String msg) {
        mActivity.showToast(msg);
    }

    public void doShowLoading() {
        // Posting here adds a second hop, since ContainerImp posts again; the dialog still appears
        // on the UI thread.
        AppBootstrap.getInstance().runOnUiThread(() -> mActivity.showLoading());
    }

    public void doShowLoading(final String msg) {
        AppBootstrap.getInstance().runOnUiThread(() -> mActivity.showLoading(msg));
    }

    public void doHideLoading() {
        AppBootstrap.getInstance().runOnUiThread(() -> mActivity.hideLoading());
    }

    public void doShowAlert(final String msg, final Action0 callback) {
        AppBootstrap.getInstance().runOnUiThread(() -> mActivity.alertDialog(msg, callback));
    }
}
