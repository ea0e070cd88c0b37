/*
 * Wraps Android SharedPreferences files and caches one wrapper per file in a static SparseArray
 * keyed by the hash code of the file name. Every factory method goes through open(Context,
 * String), which uses the app-wide context when none is given and the file name "Database" when no
 * name is given. Writes commit immediately and reads return the caller's default for missing keys.
 * The public final String fields hold key names that callers pass to the get and put methods.
 */
package com.lorrinex.staging.bus.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.lorrinex.staging.AppBootstrap;

public class PreferenceStore {
    /**
     * Read once when the class is initialized, so a later change to AppBootstrap.appContext is not
     * seen here.
     */
    private static final Context appContext = AppBootstrap.appContext;

    /**
     * Cache of wrappers, keyed by name.hashCode(); a wrapper is created on first open and reused
     * afterwards.
     */
    private static SparseArray<PreferenceStore> instances = new SparseArray<>();

    private SharedPreferences preferences;

    private PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name,
                Context.MODE_PRIVATE);
    }

    /**
     * Key names for stored values, used with the typed get and put methods below.
     */
    public final String isFirstStart = "is_first_start";

    public final String storeId = "store_id";
    public final String remark = "remark";
    public final String orgShortName = "org_short_name";
    public final String orgName = "org_name";
    public final String orgAddr = "org_addr";
    public final String orgAddrDetailed = "org_addr_detailed";
    public final String businessType = "business_type";
    public final String recoCode = "reco_code";
    public final String lcommoditiesId = "lcommodities_id";
    public final String lcommoditiesCname = "lcommodities_cname";

    /**
     * Keys for the quota state and for the available and total amounts.
     */
    public final String quotaState = "quota_state";
    public final String sceneConsAvailableAmount = "scene_cons_available_amount";
    public final String sceneConsTotalAmount = "scene_constotal_amount";
    public final String takeCashAvailableAmount = "take_cash_available_amount";
    public final String takeCashTotalAmount = "take_cashtotal_amount";
    public final String quotaStateIng = "quota_state_ing";

    public static PreferenceStore getDefault() {
        return open(null, null);
    }

    public static PreferenceStore getInstance(Context context) {
        return open(context, null);
    }

    /**
     * Synchronized so that the check-then-put on the cache cannot create two wrappers for one
     * name; for example, open(null, null) resolves to appContext and "Database".
     */
    public static synchronized PreferenceStore open(Context context, String name) {
        // The application context is kept rather than an Activity, because the cached wrapper
        // lives as long as the process.
        context = context == null ? appContext : context.getApplicationContext();
        name = name == null
                ? "Database"
                : name;
        int key = name.hashCode();
        PreferenceStore store = instances.get(key);
        if (store == null) {
            store = new PreferenceStore(context, name);
            instances.put(key, store);
        }
        return store;
    }

    public static PreferenceStore open(String name) {
        return open(null, name);
    }

    public void putLong(String key, long value) {
        // commit writes synchronously on the calling thread; its boolean success result is
        // ignored.
        preferences.edit().putLong(key, value).commit();
    }

    public void putBoolean(String key, Boolean value) {
        // The Boolean is unboxed, so a null value throws NullPointerException.
        preferences.edit().putBoolean(key, value).commit();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void clear() {
        // Removes every key in this one preferences file only, not in other named stores.
        preferences.edit().clear().commit();
    }

    /**
     * A null defaultValue is unboxed and throws NullPointerException.
     */
    public boolean getBoolean(String key, Boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * The default store, like getDefault().
     */
    public static PreferenceStore instance() {
        return getDefault();
    }

    // Each method below writes like its counterpart above.

    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, Boolean value) {
        putBoolean(key, value);
    }

    public void clearUserData() {
        clear();
    }
}
