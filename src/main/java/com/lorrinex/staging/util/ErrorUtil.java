/*
 * Writes the code to the error log through LogUtil2, so it appears only while debug is on.
 */
package com.lorrinex.staging.util;

/**
 * Notes a failed request that the caller retries on its own, so nothing is shown to the user.
 */
public class ErrorUtil {

    public static void error(String code) {
        LogUtil2.logError("request failed, code : " + code);
    }
}
