package com.lorrinex.staging.ui;

import android.os.Bundle;

/**
 * Mirrors the activity lifecycle callbacks, including onSaveInstanceState, for objects that follow
 * an activity.
 */
public interface ActivityLifecycle {

    void onCreate(Bundle bundle);

    void onStart();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onPause();

    void onStop();

    void onDestroy();

}
