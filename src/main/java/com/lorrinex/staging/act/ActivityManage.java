/*
 * Keeps one static list of activities shared by the whole app, so the app can be closed in one
 * call or its top activity looked up. Activities are added with addActivity and dropped with
 * removeActivity, and exit finishes them from newest to oldest while it empties the list.
 */
package com.lorrinex.staging.act;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityManage {
    private static ArrayList<Activity> mDataActivity = new ArrayList<Activity>();
    private static ActivityManage instance;

    private ActivityManage() {
    }

    public static ActivityManage getInstance() {
        if (instance == null) {
            instance = new ActivityManage();
        }
        return instance;
    }

    public static void removeActivity(Activity activity) {
        mDataActivity.remove(activity);
    }

    public void addActivity(Activity activity) {
        mDataActivity.add(activity);
    }

    public void exit() {
        if (mDataActivity != null) {
            // finish from the most recent activity down to the first one
            for (int i = mDataActivity.size() - 1; i >= 0; --i) {
                Activity activity = mDataActivity.get(i);
                if (activity != null)
                    activity.finish();
                // Removing by index while counting down leaves the lower indices valid, so the
                // list ends up empty.
                mDataActivity.remove(i);
            }
        }
    }

    public Activity getCurrentAct() {
        // Returns null when the list is empty.
        return mDataActivity != null && mDataActivity.size() != 0 ? mDataActivity.get(mDataActivity.size() - 1)
                : null;

    }
}
