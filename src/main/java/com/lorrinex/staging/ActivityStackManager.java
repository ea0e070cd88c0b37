/*
 * Keeps a list, under the instance's lock, of every activity between its onActivityCreated and
 * onActivityDestroyed callbacks, and uses it to close screens in bulk. Both public methods post
 * their work to the UI thread through AppBootstrap and iterate over a copy, so lifecycle callbacks
 * that change the list during the loop cannot disturb it. Only one instance exists, and it tracks
 * nothing until it is registered.
 */
package com.lorrinex.staging;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.lorrinex.staging.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the live activities of the app (AppBootstrap.init registers it for lifecycle callbacks)
 * so that a flow can close everything but one screen, or go back home from anywhere.
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager instance = new ActivityStackManager();

    /**
     * Read or changed only under the lock: callbacks add and remove entries, and snapshot copies
     * the list. Entries stay in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Private, so the static instance is the only one.
     */
    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return instance;
    }

    /**
     * Finishes every tracked activity whose class is not the given one. Runs on the UI thread.
     */
    public void finishActivitiesExcept(final Class<? extends Activity> keep) {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (Activity activity : snapshot()) {
                    // The comparison is by exact class, so every instance of keep survives while
                    // its subclasses are finished. Activities already finishing are skipped.
                    if (activity.getClass() != keep && !activity.isFinishing()) {
                        // finish returns at once; the activity leaves the list only later, in
                        // onActivityDestroyed, which is why the loop runs over a copy.
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * Opens the home screen in a fresh instance that shows the message (HomeActivity.KEY_MSG) and
     * closes every other screen. May be called from any thread.
     */
    public void startHomeWithMessage(final String message) {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starting from the application context rather than an activity is why
                // FLAG_ACTIVITY_NEW_TASK is set below.
                Intent intent = new Intent(AppBootstrap.appContext, HomeActivity.class);
                intent.putExtra(HomeActivity.KEY_MSG, message);
                // CLEAR_TOP removes whatever sits above an existing home screen in its task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppBootstrap.appContext.startActivity(intent);
                for (Activity activity : snapshot()) {
                    // Unlike finishActivitiesExcept, this checks with instanceof, so subclasses of
                    // HomeActivity are kept too. The new home screen starts later and is not in
                    // this copy.
                    if (!(activity instanceof HomeActivity) && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * The copy is taken under the lock, so the loops iterate without holding it while calling
     * finish.
     */
    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every activity of the app is added, not only those that use this class.
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Removal by equals, which for activities means the same instance.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
