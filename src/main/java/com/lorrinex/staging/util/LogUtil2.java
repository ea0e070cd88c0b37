/*
 * Every method here funnels into a few Log calls under one shared tag, or under the caller's class
 * name for log(Class) and d. Each call is guarded by the public debug flag.
 */
package com.lorrinex.staging.util;

import android.util.Log;

import com.lorrinex.staging.BuildConfig;

/**
 * App log over android.util.Log. Everything is written only while debug is on, which follows the
 * build type (BuildConfig.DEBUG).
 */
public class LogUtil2 {

    private static final String TAG = "staging";

    /**
     * Not final and read on every call, so assigning it at runtime turns logging on or off from
     * the next call.
     */
    public static boolean debug = BuildConfig.DEBUG;

    /**
     * The same switch as debug.
     */
    public static boolean debugEnabled = debug;

    public static boolean isEnabled() {
        return debug;
    }

    public static void log(String msg) {
        logWithTag(TAG, msg);
    }

    public static void log(String tag, String msg) {
        logWithTag(tag, msg);
    }

    public static void log(Class<?> cls, String msg) {
        logWithTag(cls.getSimpleName(), msg);
    }

    public static void logWithTag(String tag, String msg) {
        if (debug) {
            // String.valueOf writes a null message as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(Class<?> cls, String msg) {
        log(cls, msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void debugLog(String msg) {
        log(msg);
    }

    public static void info(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        if (debug) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (debug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void logError(String msg) {
        e(msg);
    }

    public static void logException(Exception e) {
        if (debug) {
            // The exception itself is passed to Log.e, so its stack trace is written even when
            // getMessage is null.
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
    }
}
