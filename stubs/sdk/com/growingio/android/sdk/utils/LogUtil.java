// Stand-in for GrowingIO's log helper (com.growingio.android.sdk.utils.LogUtil): hands on to
// android.util.Log.
package com.growingio.android.sdk.utils;

import android.util.Log;

public class LogUtil {

    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
