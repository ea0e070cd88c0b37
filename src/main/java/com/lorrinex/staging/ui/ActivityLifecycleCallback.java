package com.lorrinex.staging.ui;

/**
 * Each lifecycle event is registered as a Runnable rather than through a listener object.
 */
public interface ActivityLifecycleCallback {

    void onActivityDestroyed(Runnable runnable);

    void onActivityPaused(Runnable runnable);

    void onActivityResumed(Runnable runnable);

    void onActivityStarted(Runnable runnable);

    void onActivityStopped(Runnable runnable);
}
