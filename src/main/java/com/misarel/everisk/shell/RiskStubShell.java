/*
 * Static helpers that send named requests through RiskStubLoader.appToSdk and return its result,
 * plus a handler for commands coming back from the SDK.
 */
package com.misarel.everisk.shell;

import android.util.Log;

public class RiskStubShell {
	public static String GetUdidIAPSDK() {
		LibProc.log("RiskStubShell", "GetUdidIAPSDK");
		String rs = null;
		try {
			// RiskStubLoader.appToSdk always returns null, so rs stays null.
			rs = RiskStubLoader.appToSdk("takeUdid", "");
		} catch (Exception e) {
			LibProc.DealExcepton(e);
		}
		return rs;
	}

	/**
	 * 主动传递的参数，类似于IAP的udid接口
	 */
	public static String GetRiskSDKParam() {
		String rs = null;
		try {
			rs = RiskStubLoader.appToSdk("GetRiskSDKParam", "");
		} catch (Exception e) {
			LibProc.DealExcepton(e);
		}
		return rs;
	}

	/**
	 * 返回是否调用成功，不做别的限制
	 */
	public static boolean RiskSDKUserData(String otheruserapkname) {
		Log.d("RiskStubShell.SDK", " RiskSDKUserData called, arg:" + otheruserapkname);
		boolean rs = false;
		try {
			// The loader's result is discarded; true means only that the call did not throw.
			RiskStubLoader.appToSdk("user_data", otheruserapkname);
			rs = true;
		} catch (Exception e) {
			LibProc.DealExcepton(e);
		}
		return rs;
	}

	/**
	 * 主要处理一些参数回调 例如test标志类型的
	 */
	public static String sdkToApp(String cmd, String jsonParam) {
		try {
			// A null cmd throws here; the exception is caught and logged and null is returned, and
			// every path returns null.
			if (cmd.equals("test")) {
				LibProc.log("RiskStub.Test", "sdkToApp get one log");
			}
		} catch (Exception e) {
			LibProc.log("err." + "RiskStubShell", "sdkToApp exception");
			return null;
		}
		return null;
	}
}
