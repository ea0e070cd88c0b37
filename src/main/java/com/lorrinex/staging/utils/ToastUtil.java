package com.lorrinex.staging.utils;

import android.widget.Toast;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.widget.CustomToast;

/**
 * Short toasts that may be asked for from any thread: they are shown on the UI thread with the
 * application context.
 */
public class ToastUtil {

    public static void show(String msg) {
        AppBootstrap.getInstance().runOnUiThread(() -> CustomToast.showToast(AppBootstrap.appContext, msg, Toast.LENGTH_SHORT));
    }

    public static void show(int resId) {
        show(AppBootstrap.appContext.getString(resId));
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(int resId) {
        show(resId);
    }
}
