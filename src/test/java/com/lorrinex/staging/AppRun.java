/*
 * Shares one stub server across all tests in the JVM and prepares the app for each test by
 * clearing saved preferences, logging out and pointing GOD_MODE at that server. until and next let
 * a test wait for background work and then start the screen the app asked for.
 */
package com.lorrinex.staging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lorrinex.staging.bus.store.PreferenceStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.TestServer;

/**
 * Runs the app against the replacement server. The app fixes its server address when ApiUrls is
 * first read, and Robolectric keeps the app's classes across tests, so every test of the JVM shares
 * one server and points GOD_MODE at it before the app's first request.
 */
public final class AppRun {

    private static StubServer server;

    private AppRun() {
    }

    /**
     * Started on the first call only; synchronized so that two callers cannot each start a server.
     */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = TestServer.start();
        }
        return server;
    }

    /** No saved session, and the app pointed at the shared server; call first in each test. */
    public static StubServer begin() throws Exception {
        PreferenceStore prefs = PreferenceStore.getDefault();
        prefs.clear();
        // PreferenceStore caches its stores statically, so the app may have read an earlier test's session.
        StagingApplication.from(RuntimeEnvironment.getApplication()).logout();
        // This call also creates the server field that is returned below.
        prefs.putString("GOD_MODE", server().godMode());
        ShadowToast.reset();
        return server;
    }

    /** Runs the main looper, its delayed tasks included, until the condition holds. */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        // Sixty seconds before the assertion fails.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idleFor advances the looper clock by 100 ms on each pass, so tasks posted with a
            // delay run too, not just pending ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(what + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")", condition.getAsBoolean());
    }

    /** Starts, to resumed, the screen the app asked for last, which must be of the given class. */
    public static <T extends Activity> T next(Class<T> screen) {
        // Taken from the application's shadow, so an intent started from any screen counts, and
        // taking it removes it from the queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
