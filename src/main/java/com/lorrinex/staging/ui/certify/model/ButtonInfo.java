/*
 * Keeps a button's label, enabled flag and click listener as an observable model. setEnable
 * notifies observers so bound views can refresh, and onClick reports the click to VdsAgent before
 * passing it to the listener, if one was given.
 */
package com.lorrinex.staging.ui.certify.model;

import android.view.View;

import com.lorrinex.staging.observable.ObservableModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ButtonInfo extends ObservableModel {
    private View.OnClickListener onClickListener;
    /**
     * Starts false because the constructor never sets it, so callers enable the button through
     * setEnable.
     */
    private boolean enable;
    private String text;

    public ButtonInfo(String text, View.OnClickListener onClickListener) {
        this.text = text;
        this.onClickListener = onClickListener;
    }

    public String getText() {
        return text;
    }

    public boolean isEnable() {
        return enable;
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyChange();
    }
}
