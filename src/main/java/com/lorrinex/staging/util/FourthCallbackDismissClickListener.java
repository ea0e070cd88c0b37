/*
 * Click listener for the ok button of DialogHelper.showTwoButtonAlert: a click calls
 * runCancelCallback, which invokes the callback if it is non-null and then dismisses the dialog,
 * so a throwing callback leaves the dialog open.
 */
package com.lorrinex.staging.util;

import android.support.v7.app.AlertDialog;
import android.view.View;

import rx.functions.Action0;

final class FourthCallbackDismissClickListener implements View.OnClickListener {
        private final Action0 callback;
        private final AlertDialog dialog;

        private FourthCallbackDismissClickListener(Action0 callback, AlertDialog dialog) {
            this.callback = callback;
            this.dialog = dialog;
        }

        public static View.OnClickListener create(Action0 callback, AlertDialog dialog) {
            return new FourthCallbackDismissClickListener(callback, dialog);
        }

        @Override
        public void onClick(View v) {
            DialogHelper.runCancelCallback(callback, dialog, v);
        }
    }
