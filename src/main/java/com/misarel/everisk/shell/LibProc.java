/*
 * Logging helpers: log writes at error level, and DealExcepton logs a fixed line without any
 * details of the exception.
 */
package com.misarel.everisk.shell;

import android.util.Log;

public class LibProc {
	public static void log(String tag, String log_string) {
		Log.e(tag, log_string);
	}

	public static void DealExcepton(Exception e) {
		Log.e("RiskStub.LibProc", "DealExcepton");
	}
}
