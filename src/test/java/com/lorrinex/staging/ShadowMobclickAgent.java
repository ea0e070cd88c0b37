/*
 * Robolectric shadow that turns the analytics calls the screens make on resume, on pause and at
 * sign-in into no-ops.
 */
package com.lorrinex.staging;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shim for Robolectric: Umeng analytics tries to reach its own servers, which this closed host
 * cannot reach, and can hold the login for a long while doing so. On the host it records nothing.
 * Registered in robolectric.properties (shadows, instrumentedPackages=com.umeng.analytics).
 */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {

    /**
     * Empty static implementations replace the library's, so no analytics work or network wait
     * happens in any test.
     */
    @Implementation
    protected static void onResume(Context context) {
    }

    @Implementation
    protected static void onPause(Context context) {
    }

    @Implementation
    protected static void onProfileSignIn(String id) {
    }
}
