package com.lorrinex.staging.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lorrinex.staging.ui.splash.WelcomeAct;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

/**
 * Base activity that forwards every IContainer call to a ContainerImp. It also keeps one
 * RxPermissions per activity.
 */
public abstract class AbstractContainerActivity extends AppCompatActivity implements IContainer, RXPermissionProvider {

    private RxPermissions rxPermissions;
    private IContainer mIContainer;

    @Override
    public void alertDialog(String msg, rx.functions.Action0 callback) {
        mIContainer.alertDialog(msg, callback);
    }

    @Override
    public void dismissAll() {
        mIContainer.dismissAll();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    @Override
    public void hideLoading() {
        mIContainer.hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored from saved state: restart the app from the welcome screen in a fresh task
        if (savedInstanceState != null) {
            Intent i = new Intent(this, WelcomeAct.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }

        // Created even on the restore path after finish(), because onDestroy calls dismissAll
        // through it.
        mIContainer = new ContainerImp(this);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes dialogs and loading shown through the container together with the activity.
        dismissAll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the call in onResume, so the analytics session of every subclass is opened
        // and closed.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showLoading() {
        mIContainer.showLoading();
    }

    @Override
    public void showLoading(String message) {
        mIContainer.showLoading(message);
    }

    @Override
    public void showToast(int resId) {
        mIContainer.showToast(resId);
    }

    @Override
    public void showToast(String msgResource) {
        mIContainer.showToast(msgResource);
    }
}
