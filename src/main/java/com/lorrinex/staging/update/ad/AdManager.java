/*
 * Decides when a pop-up ad shows, keeping all its state in the "ad_preference" store. updateAds
 * caches the server list as JSON and raises the display flag. shouldDisplayAd reads that flag
 * together with the enable switch and the last-display time. showAd loads the cached list into an
 * ADView and records the showing, and recordAdDisplay lowers the flag after two showings. The
 * methods share state only through that store.
 */
package com.lorrinex.staging.update.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.GsonHelper;
import com.lorrinex.staging.proto.model.POPADModel;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.widget.ADView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p/>
 * 广告管理器
 *
 */
public final class AdManager {

    /**
     * Application context, so the singleton does not hold on to an activity.
     */
    private Context appContext;    // application context

    private static AdManager instance;

    private AdManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Created on first call; later calls ignore their context argument and return the same
     * instance.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    static void openAd(Activity activity, POPADModel result) {
        // A click on an ad with an empty URL does nothing.
        if (!TextUtils.isEmpty(result.getAdUrl())) {
            WebPageAct.openUrl(activity, result.getAdUrl());
        }
    }

    static void recordAdDisplay() {
        PreferenceStore prefs = PreferenceStore.open("ad_preference");
        long times = prefs.getLong("ad_display_times", 0);
        times += 1;
        // Counts showings: the first stores 1, and the second reaches 2, resets the count to 0 and
        // clears the display flag, so shouldDisplayAd then relies on the time checks.
        if (times >= 2) {
            prefs.putLong("ad_display_times", 0L);
            prefs.putBoolean("ad_display", false);
        } else {
            prefs.putLong("ad_display_times", times);
        }

        prefs.putLong("ad_last_display_time", System.currentTimeMillis());
    }

    public void showAd(final Activity activity) {
        if (shouldDisplayAd()) {
            final ArrayList<POPADModel> ads = loadLocalAds();
            // loadLocalAds returns null for a missing or unparsable cache; an empty JSON list is
            // not null and still builds the view.
            if (ads != null) {
                final ADView dialog = new ADView(activity, ads);
                dialog.setOnADClickedListener(item -> AdManager.openAd(activity, (POPADModel) item));
                // Shows only while the decor view has a window token, so an unattached activity
                // neither shows nor records an ad.
                if (activity.getWindow().getDecorView().getWindowToken() != null) {
                    dialog.show(activity.getWindow().getDecorView());


                    AppBootstrap.getInstance().execute(() -> recordAdDisplay());
                }
            } else {
                // invalid ad
                LogUtil2.e("get AD from local encounter an error");
            }
        }
    }

    public void updateAds(List<POPADModel> ads) {
        PreferenceStore prefs = PreferenceStore.open(appContext, "ad_preference");
        String oldAds = prefs.getString("ad_serialize_data", null);
        String newAds = GsonHelper.getInstance().toJson(ads);
        // Modification is decided by comparing JSON strings; with nothing stored, oldAds is null
        // and the list counts as new.
        boolean isModified = !newAds.equals(oldAds);
        long lastDisplayTime = prefs.getLong("ad_last_display_time", 0);
        // 24 * 60 * 60 * 1000 is 86,400,000 ms; lastDisplayTime defaults to 0 here, so a
        // never-shown ad always re-raises the flag.
        if (isModified || System.currentTimeMillis() - lastDisplayTime > 24 * 60 * 60 * 1000) {
            LogUtil2.d(getClass(), "onUpdate ad -> receive new ad");
            prefs.putString("ad_serialize_data", newAds);
            prefs.putBoolean("ad_display", true);
        } else {
            LogUtil2.d(getClass(), "onUpdate ad -> not modified");
        }
    }

    public void setAdEnabled(boolean enabled) {
        PreferenceStore prefs = PreferenceStore.open(appContext, "ad_preference");
        prefs.putBoolean("ad_display_enable", enabled);
    }

    public boolean shouldDisplayAd() {
        boolean shouldDisplay = false;
        PreferenceStore prefs = PreferenceStore.open(appContext, "ad_preference");
        // The switch defaults to on, so ads show unless setAdEnabled(false) was stored.
        boolean enable = prefs.getBoolean("ad_display_enable", true);
        if (enable) {
            if (prefs.getBoolean("ad_display", false)) {
                shouldDisplay = true;
            } else {
                // -1 marks never displayed; every branch that allows display also resets the
                // showing count, so this query writes to the store.
                long lastDisplayTime = prefs.getLong("ad_last_display_time", -1);
                if (lastDisplayTime < 0) {
                    prefs.putLong("ad_display_times", 0L);
                    shouldDisplay = true;
                } else {
                    if (System.currentTimeMillis() - lastDisplayTime > 24 * 60 * 60 * 1000) {
                        prefs.putLong("ad_display_times", 0L);
                        shouldDisplay = true;
                    } else {
                        Calendar now = Calendar.getInstance();
                        Calendar lastDisplay = Calendar.getInstance();
                        lastDisplay.setTimeInMillis(lastDisplayTime);
                        // Within 24 hours a new calendar day still allows display: last shown at
                        // 23:00 and checked at 01:00 the next day is only 2 hours, but the
                        // DAY_OF_YEAR differs.
                        if (now.get(Calendar.DAY_OF_YEAR)
                                != lastDisplay.get(Calendar.DAY_OF_YEAR)) {
                            prefs.putLong("ad_display_times", 0L);
                            shouldDisplay = true;
                        }
                    }
                }
            }
        }
        return shouldDisplay;
    }

    public ArrayList<POPADModel> loadLocalAds() {
        PreferenceStore prefs = PreferenceStore.open("ad_preference");
        // An empty default means nothing is cached, and a parse error is printed and also leaves
        // the result null.
        String serializeData = prefs.getString("ad_serialize_data", "");
        ArrayList<POPADModel> ads = null;
        if (!TextUtils.isEmpty(serializeData)) {
            try {
                ads = GsonHelper.getInstance().fromJson(serializeData, new TypeToken<ArrayList<POPADModel>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ads;
    }
}
