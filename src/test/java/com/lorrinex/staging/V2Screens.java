/*
 * Setup and helpers for tests of the older screens against the shared server of AppRun. start must
 * run first in each test: it begins the run, clears the singletons that keep an earlier test's
 * application, and writes the server address where the screens look for it. logIn and post send
 * the same session fields the screens send, and the waits and choose drive the main looper and the
 * dialog screens. newPhone hands out distinct phones because the server's users outlive each test.
 */
package com.lorrinex.staging;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorrinex.staging.biz.ValidateController;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;
import stubserver.TestServer;

/**
 * The second earlier set of screens (staging/activity, login, money, dialog) against the shared
 * replacement server ({@link AppRun}): points the screens at it (GOD_MODE in the "Database"
 * preferences, which they read through utils/SharedPreferencesUtil at each request), makes
 * logged-in users and waits for the screens' Volley requests. The server lives for the JVM, so
 * each test takes its own phone number.
 */
public final class V2Screens {

    private V2Screens() {
    }

    public static StubServer start() throws Exception {
        StubServer server = AppRun.begin();
        // Both keep the application of the test that first used them; each test has its own.
        clear(SharedPreferencesUtil.class, "single", "sp", "editor", "context");
        clear(ValidateController.class, "sInst");
        // Must follow the clears above, so the value goes into a preference store of this test's
        // application.
        prefs().putStirng("GOD_MODE", server.godMode());
        return server;
    }

    /**
     * Counts phones given out in this JVM; the synchronized method keeps two calls from ever
     * getting the same number.
     */
    private static int phones;

    /** A phone number no other test of the JVM uses. */
    public static synchronized String newPhone() {
        // The counter is padded to four digits, so the third call gives a number ending in 0003.
        return String.format("1390016%04d", ++phones);
    }

    public static SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A user with a live session as LoginActivity leaves it, in the group (1 student, 2 working). */
    public static String logIn(StubServer server, String phone, String password, String userType) throws Exception {
        // The store is given the MD5 hash of the password, not the password itself.
        String token = server.store().logIn(server.store().addUser(phone, Md5Utils.md5(password), null));
        prefs().putStirng("user_number", phone);
        prefs().putStirng("token", token);
        // The user's group is set through the server's own endpoint, so it is recorded as if the
        // screen had sent it.
        post(server, token, phone, "basic/saveUserType", "userType", userType);
        return token;
    }

    /** POSTs the session and fields (name, value, ...) to /gatewayserver/&lt;path&gt; as the screens do. */
    public static JsonObject post(StubServer server, String token, String phone, String path, String... fields)
            throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("loginPhone", phone);
        // Fields come in name, value pairs; with fields "userType", "2" the body gains
        // "userType":"2" beside the token and phone.
        for (int i = 0; i < fields.length; i += 2) {
            body.addProperty(fields[i], fields[i + 1]);
        }
        return TestServer.postAt(server, "/gatewayserver/" + path, body.toString());
    }

    /** Runs the main looper until the condition holds (the requests run on Volley's threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        AppRun.until(what, condition);
    }

    public static void waitForToast(String text) throws InterruptedException {
        AppRun.until("toast " + text, () -> ShadowToast.showedToast(text));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The class name of the screen the activity started last. */
    public static String started(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // Only peeks, so calling it again gives the same class; null when nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Runs the dialog screen the activity started for a result, lets the test make the choice and
     * hands the dialog's result back to the activity.
     */
    public static <T extends Activity> void choose(Activity activity, Class<T> dialog, Consumer<T> choice) {
        // Consumes the request, so the next call sees the following one; its intent carries the
        // request code the result needs.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("started " + dialog.getSimpleName(), started != null
                && dialog.getName().equals(started.intent.getComponent().getClassName()));
        T screen = Robolectric.buildActivity(dialog, started.intent).setup().get();
        choice.accept(screen);
        // An unfinished dialog would mean its result was never set, so the test stops here instead
        // of sending an empty result.
        assertTrue(dialog.getSimpleName() + " finished", screen.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Clears static fields only; a field not present throws and fails start.
     */
    private static void clear(Class<?> type, String... names) throws Exception {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
