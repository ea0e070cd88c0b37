/*
 * Gathers static helpers: a debug log that can be switched off, a request timestamp, a browser
 * launch, format checks and a byte-to-bitmap decode. The phone, name, ID and UUID helpers pass
 * straight through to other classes. The e-mail, school-name and landline checks use local
 * patterns, and each of them returns false on null before matching.
 */
package com.lorrinex.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;

import com.lorrinex.staging.util.NameValidator;
import com.lorrinex.staging.util.Validator;
import com.lorrinex.staging.utils.UUIDGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 工具类：调试日志、时间戳、格式校验等。与主版本相同的校验交给 staging 的 Validator /
 * NameValidator / UUIDGenerator。
 */
public class Tools {

	/**
	 * Logging is on until SetDebug(false) is called, and the flag applies to the whole process.
	 */
	private static boolean debug = true;

	/** 学校名称：汉字（可带括号），至少两个字 */
	private static final Pattern SCHOOL_NAME = Pattern.compile("[\\u4e00-\\u9fa5（）()]{2,}");
	/** 固定电话（区号可带 "-"）或手机号 */
	private static final Pattern TELEPHONE = Pattern.compile("0\\d{2,3}-?\\d{7,8}|1[3-9]\\d{9}");

	public static void SetDebug(boolean flag) {
		debug = flag;
	}

	public static void debug(String tag, String message) {
		if (debug) {
			// String.valueOf turns a null message into the text "null", so a null message still
			// logs.
			Log.d(tag, String.valueOf(message));
		}
	}

	/** 请求时间戳 yyyyMMddHHmmss */
	public static String getTimeStamp() {
		// A new formatter is made on each call, so no SimpleDateFormat is shared across threads.
		// Locale.US keeps the fourteen digits ASCII.
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}

	public static String getUUID() {
		return UUIDGenerator.getUUID();
	}

	/** 用浏览器打开网址 */
	public static void gotoUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets this start an activity from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static boolean isPhoneNumbervalid(String phone) {
		return Validator.isPhoneNumber(phone);
	}

	public static boolean isName(String name) {
		return NameValidator.isChineseName(name);
	}

	public static boolean isIDNumber(String id) {
		return NameValidator.isValidIdCard(id);
	}

	public static boolean isEmail(String email) {
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static boolean isSchoolName(String name) {
		return name != null && SCHOOL_NAME.matcher(name).matches();
	}

	public static boolean isTelphone(String telephone) {
		// matches() must cover the whole string. "021-12345678" takes the landline branch (0, 21,
		// "-", eight digits); "13800001501" takes the mobile branch.
		return telephone != null && TELEPHONE.matcher(telephone).matches();
	}

	/** 保留两位小数 */
	public static String formatTwoDecimals(double value) {
		// Locale.US fixes the decimal point, so 2.5 gives "2.50".
		return String.format(Locale.US, "%.2f", value);
	}

	public static Bitmap Bytes2Bimap(byte[] bytes) {
		// Null or empty input returns null without calling the decoder. Bytes the decoder cannot
		// read also come back as null.
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
