/*
 * Entry points that only log their arguments at error level through LibProc; load_in logs and does
 * nothing else.
 */
package com.misarel.everisk.shell;

import android.content.Context;

public class RiskStubLoader {

	public static void load_in(Context context) {
		LibProc.log("RiskStubLoader", "load_in");
	}

	public static String appToSdk(String type, String data) {
		try {
			LibProc.log("RiskStubLoader.appToSdk", "type = " + type + ",data = " + data);
		} catch (Exception e) {
			LibProc.DealExcepton(e);
		}
		// Both transfer methods always return null, so callers get no data back.
		return null;
	}

	public static String sdkToApp(String type, String data) {
		try {
			LibProc.log("RiskStubLoader.sdkToApp", "type = " + type + ",data = " + data);
		} catch (Exception e) {
			LibProc.DealExcepton(e);
		}
		return null;
	}

}
