package com.lorrinex.staging.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lorrinex.staging.util.LogUtil2;

/**
 * Instance methods use the context given to the constructor; the static ones use the context
 * passed in.
 */
public class SystemUtil {
	private Context context;

	public SystemUtil(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 获取当前应用程序的版本号
	 */
	public String getVersionName() {

		PackageInfo packInfo = null;
		try {
			PackageManager packageManager = context.getPackageManager();

			packInfo = packageManager.getPackageInfo(context.getPackageName(),
					0);
		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		String version = packInfo.versionName;
		Log.d("dddddddddddddddddd", version + "");
		return version;
	}

	/**
	 * 检查网络
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean result = false;
		ConnectivityManager connect = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connect != null) {
			// True only when an active network exists and reports connected; false when there is
			// no connectivity service.
			NetworkInfo netinfo = connect.getActiveNetworkInfo();
			if (netinfo != null && netinfo.isConnected())
				result = true;
		}
		return result;
	}

	/**
	 * 格式化打印文件大小
	 */
	public static String getPrintSize(long size) {

		// 如果字节数少于1024，则直接以B为单位，否则先除于1024，后3位因太少无意义
		if (size < 1024) {
			return String.valueOf(size) + "B";
		} else {
			// Integer division truncates, e.g. 1536 B becomes 1 KB.
			size = size / 1024;
		}

		if (size < 1024) {

			return String.valueOf(size) + "KB";
		} else {

			// 除于1024
			size = size * 100 / 1024;
		}

		if (size < 1024 * 100) {

			// 使其只有两位
			return String.valueOf((size / 100)) + "."
					+ String.format("%02d", size % 100) + "MB";
		} else {

			// 使其只有两位
			size = size / 1024;
			// Size is in hundredths of a MB here, so dividing by 1024 gives hundredths of a GB, e.g. 1536 MB gives 150, printed as "1.50GB".
			return String.valueOf((size / 100)) + "."
					+ String.format("%02d", size % 100) + "GB";
		}
	}

	/**
	 * Kind of the active connection; UNKNOWN also stands for none and for 2G.
	 */
	public enum NetworkType {
		WIFI, _3G, _4G, UNKNOWN
	}

	public static NetworkType getNetworkType(Context context) {
		ConnectivityManager connect = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netinfo = connect == null ? null : connect.getActiveNetworkInfo();
		if (netinfo == null || !netinfo.isConnected()) {
			return NetworkType.UNKNOWN;
		}
		if (netinfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return NetworkType.WIFI;
		}
		switch (netinfo.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_LTE:
				return NetworkType._4G;
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				return NetworkType._3G;
			default:
				return NetworkType.UNKNOWN;
		}
	}

	/**
	 * Memory cache budget in kilobytes: an eighth of the heap the VM may grow to.
	 */
	public static int getCacheSize() {
		return (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
	}

	/**
	 * Logs the time since start, a System.currentTimeMillis() value taken when a request began.
	 */
	public static void logElapsed(long start) {
		LogUtil2.log("elapsed : " + (System.currentTimeMillis() - start) + " ms");
	}

	public static void recordElapsed(long start) {
		logElapsed(start);
	}

	public static void recordElapsedTime(long start) {
		logElapsed(start);
	}

	/**
	 * Holds the calling thread until MIN_DURATION ms have passed since start, so a loading
	 * indicator shown at start does not just flash.
	 */
	public static void ensureMinDuration(long start) {
		logElapsed(start);
		long remaining = MIN_DURATION - (System.currentTimeMillis() - start);
		if (remaining > 0) {
			SystemClock.sleep(remaining);
		}
	}

	private static final long MIN_DURATION = 500;

}
