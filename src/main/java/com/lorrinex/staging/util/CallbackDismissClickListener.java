/*
 * Click listener that pairs an optional callback with an alert dialog. A click goes to
 * DialogHelper.runDismissCallback, which runs the callback when it is non-null and then dismisses
 * the dialog; the three-argument showSimpleAlert uses it for the ok button.
 */
package com.lorrinex.staging.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

import rx.functions.Action0;

final class CallbackDismissClickListener implements View.OnClickListener {


    private final Action0 callback;
    private final AlertDialog dialog;

    private CallbackDismissClickListener(Action0 callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Action0 callback, AlertDialog dialog) {
        return new CallbackDismissClickListener(callback, dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.runDismissCallback(callback, dialog, v);
    }
}
