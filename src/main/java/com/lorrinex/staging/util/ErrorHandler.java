/*
 * Every public method here ends in handle, which drops empty messages and posts one runnable
 * through AppBootstrap. The choice between alert and toast is made inside that runnable, at the
 * time it runs.
 */
package com.lorrinex.staging.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.utils.ToastUtil;

/**
 * Shows a failed request's message to the user: as a modal alert when the biz layer set the
 * "alert" flag (popUpStatus "1"), otherwise as a toast. Biz callbacks arrive on a worker thread,
 * so the UI part is posted to the UI thread.
 */
public class ErrorHandler {

    public static void handle(final Activity activity, final String message, final Bundle data) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity is checked when the runnable runs, not when it is posted. A null
                // bundle, a missing flag (getBoolean gives false), a null activity or a finishing
                // one all fall back to a toast.
                if (data != null && data.getBoolean("alert") && activity != null && !activity.isFinishing()) {
                    DialogHelper.showConfirmAlert(activity, message, null, null);
                } else {
                    ToastUtil.show(message);
                }
            }
        });
    }

    public static void handleError(Activity activity, String message, Bundle data) {
        handle(activity, message, data);
    }

    public static void handleFail(Activity activity, String message, Bundle data) {
        handle(activity, message, data);
    }

    public static void showError(Activity activity, String message, Bundle data) {
        handle(activity, message, data);
    }
}
