/*
 * Base activity for Flow screens that implements IContainer by handing each call to a
 * ContainerImp, and exposes an RxPermissions instance to callers. Restoration from saved state is
 * not honoured: the app restarts at WelcomeAct. Open dialogs are closed in onDestroy, and resume
 * and pause are reported to MobclickAgent.
 */
package com.lorrinex.staging.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;

import com.lorrinex.flowui.FlowActivity;
import com.lorrinex.staging.ui.splash.WelcomeAct;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action0;

public abstract class FlowContainerActivity extends FlowActivity implements IContainer, RXPermissionProvider {

    /**
     * Set in onPreCreate; every IContainer method below calls through it, so none of them may run
     * before that hook.
     */
    private IContainer mIContainer;
    private RxPermissions rxPermissions;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-null state means the system is recreating this activity; a new task starting at
        // WelcomeAct replaces the old task, and this instance finishes.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, WelcomeAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        // Assigned even on the restart path above, so getRxPermissions returns a value once
        // onCreate has run.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading or alert dialogs this activity still owns.
        dismissAll();
    }

    @Override
    protected void onPreCreate(Context newBase) {
        super.onPreCreate(newBase);
        mIContainer = new ContainerImp(this);
    }

    @Override
    public void alertDialog(String msg, Action0 callback) {
        mIContainer.alertDialog(msg, callback);
    }

    @Override
    public void dismissAll() {
        mIContainer.dismissAll();
    }

    @Override
    public void hideLoading() {
        mIContainer.hideLoading();
    }

    @Override
    public void showLoading() {
        mIContainer.showLoading();
    }

    @Override
    public void showLoading(String msg) {
        mIContainer.showLoading(msg);
    }

    @Override
    public void showToast(int strId) {
        mIContainer.showToast(strId);
    }

    @Override
    public void showToast(String msg) {
        mIContainer.showToast(msg);
    }

    @Override
    public final RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
