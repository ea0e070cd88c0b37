/*
 * Base for presenters that receive their activity's lifecycle callbacks; the activity goes to
 * BasePresenter and is also kept here as T, so subclasses reach its own methods without casts.
 */
package com.lorrinex.staging.ui;

import android.content.Intent;
import android.os.Bundle;

/**
 * Presenter bound to one MVPActivity, which hands it every lifecycle callback. The hooks are empty
 * for subclasses to override; loading, toasts and alerts go through the activity as container.
 */
public class BaseActivityPresenter<T extends MVPActivity> extends BasePresenter implements ActivityLifecycle {

    protected T activity;

    protected BaseActivityPresenter(T activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle bundle) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Protected, not part of the lifecycle interface; MVPActivity calls it after its own super
     * call, passing the same request code, result code and data.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
