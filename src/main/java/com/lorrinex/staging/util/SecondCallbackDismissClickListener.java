/*
 * Click listener for the ok button of DialogHelper.showAlertWithTwoActions: it passes its action
 * and dialog to runSubmitCallback, which calls the action if non-null and then dismisses the
 * dialog.
 */
package com.lorrinex.staging.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

import rx.functions.Action0;

final class SecondCallbackDismissClickListener implements View.OnClickListener {
    private final Action0 callback;
    private final AlertDialog dialog;

    private SecondCallbackDismissClickListener(Action0 callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Action0 callback, AlertDialog dialog) {
        return new SecondCallbackDismissClickListener(callback, dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.runSubmitCallback(callback, dialog, v);
    }
}
