/*
 * Click listener for the cancel button of DialogHelper.showAlertWithTwoActions: it hands its
 * action to runSelectCallback, which calls the action when non-null and then dismisses the dialog.
 */
package com.lorrinex.staging.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

import rx.functions.Action0;

final class ThirdCallbackDismissClickListener implements View.OnClickListener {
    private final Action0 callback;
    private final AlertDialog dialog;

    private ThirdCallbackDismissClickListener(Action0 callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(Action0 callback, AlertDialog dialog) {
        return new ThirdCallbackDismissClickListener(callback, dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.runSelectCallback(callback, dialog, v);
    }
}
