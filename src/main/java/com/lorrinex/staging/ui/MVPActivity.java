/*
 * Each lifecycle method calls the framework's super first and only then the presenter, so
 * presenter hooks see the activity already started, resumed, paused and so on.
 */
package com.lorrinex.staging.ui;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

/**
 * Activity with an injected presenter. inject() runs in onCreate after the container is set up,
 * then every lifecycle callback and activity result is handed on to the presenter.
 */
public abstract class MVPActivity<T extends BaseActivityPresenter> extends AbstractContainerActivity {

    /**
     * Null until inject() runs, so no presenter call may come before onCreate.
     */
    @Inject protected T presenter;

    /**
     * 在这里使用Inject方式注入Presenter
     */
    protected abstract void inject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inject() must assign presenter; if it does not, the next line throws
        // NullPointerException.
        inject();
        presenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // In onDestroy the presenter is told only after the activity's own teardown has run.
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }
}
