/*
 * Click listener that only dismisses its alert dialog through DialogHelper.dismissOnCancel,
 * ignoring the clicked view; showSimpleAlert attaches it to the cancel button.
 */
package com.lorrinex.staging.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    private DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(AlertDialog dialog) {
        return new DismissClickListener(dialog);
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissOnCancel(dialog, v);
    }
}
