/*
 * Persists a few values in the app's default SharedPreferences through paired static save and get
 * methods: a merchant number and a state flag, a stored versionCode, user and channel IDs and a
 * start flag. Each save opens an editor, writes one key and calls commit, which writes
 * synchronously before returning. The getters return a default when the key is absent: false, ""
 * or -1.
 */
package com.lorrinex.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SysState {
	private static final String KEY_IS_NUMBER_STATE = "key_is_number_state";
	
	private static final String KEY_SAVE_MERCHANTID_NUMBER = "key_save_merchantid_number";
	
	/**
	 * Used as a key inside the default preferences, not as a file name; setFirst and getFirst
	 * store an int under it.
	 */
	private static final String SHAREDPREFERENCES_NAME = "first_pref";
	
	private static final String KEY_USERID = "key_save_userid";
	
	private static final String KEY_CHANNELID = "key_save_channelId";
	
	private static final String KEY_SAVE_START_STATE = "key_save_start_state";
	
	/**
	 * 保存商户号状态值
	 */
	public static void saveMerchantidNumberState(Context con, boolean isNumberState) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		SharedPreferences.Editor e = sprefs.edit();
		e.putBoolean(KEY_IS_NUMBER_STATE, isNumberState);
		e.commit();
	}

	public static Boolean getMerchantidNumberState(Context con) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		// The flag is read only when a merchant number has been saved; for example, after
		// saveMerchantidNumberState(con, true) with no saveMerchantidNumber call, this returns
		// false.
		return sprefs.contains(KEY_SAVE_MERCHANTID_NUMBER) ? sprefs.getBoolean(KEY_IS_NUMBER_STATE, false) : false;
	}

	/**
	 * 保存商户号
	 */
	public static void saveMerchantidNumber(Context con, String number) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		SharedPreferences.Editor e = sprefs.edit();
		e.putString(KEY_SAVE_MERCHANTID_NUMBER, number);
		e.commit();
	}

	public static String getMerchantidNumber(Context con) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		return sprefs.getString(KEY_SAVE_MERCHANTID_NUMBER, "");
	}
	
	/**
	 * 保存app的versionCode值
	 */
	public static void setFirst(Context con, int versionCode) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		SharedPreferences.Editor e = sprefs.edit();
		e.putInt(SHAREDPREFERENCES_NAME, versionCode);
		e.commit();
	}

	public static int getFirst(Context con) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		// Returns -1 when nothing has been saved yet, for example before the first setFirst call.
		return sprefs.getInt(SHAREDPREFERENCES_NAME, -1);
	}
	
	/**
	 * 保存userId值
	 */
	public static void saveUserId(Context con, String userId) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		SharedPreferences.Editor e = sprefs.edit();
		e.putString(KEY_USERID, userId);
		e.commit();
	}

	public static String getUserId(Context con) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		// The contains check yields the same "" that getString's default would give for a missing
		// key.
		return sprefs.contains(KEY_USERID) ? sprefs.getString(KEY_USERID, "") : "";
	}
	
	/**
	 * 保存channelId值
	 */
	public static void saveChannelId(Context con, String channelId) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		SharedPreferences.Editor e = sprefs.edit();
		e.putString(KEY_CHANNELID, channelId);
		e.commit();
	}

	public static String getChannelId(Context con) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		return sprefs.contains(KEY_CHANNELID) ? sprefs.getString(KEY_CHANNELID, "") : "";
	}
	
	/**
	 * 保存启动状态值
	 */
	public static void saveStartState(Context con, boolean isNumberState) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		SharedPreferences.Editor e = sprefs.edit();
		e.putBoolean(KEY_SAVE_START_STATE, isNumberState);
		e.commit();
	}

	public static Boolean getStartState(Context con) {
		SharedPreferences sprefs = PreferenceManager.getDefaultSharedPreferences(con);
		return sprefs.contains(KEY_SAVE_START_STATE) ? sprefs.getBoolean(KEY_SAVE_START_STATE, false) : false;
	}
}
