/*
 * Test helpers for the information and bank-card job tests, built on the shared run in AppRun.
 * They give logged-in sessions, started screens, pictures on disk and scan or custody results, and
 * they read and tap what a view tree shows. texts, find and tap share one depth-first walk
 * (textViews and collect) that keeps only visible views with non-empty text, so "shown" means the
 * same in every helper. logIn and opened need AppRun.begin() to have run first, since they read
 * its server and its main looper.
 */
package com.lorrinex.staging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.biz.DatabaseHolder;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.sensetime.sample.common.idcard.IdCardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

/**
 * For the job tests of the personal-information and bank-card screens: a user of the replacement
 * server logged in on the device, and a user's look at a screen (the texts shown, a tap on one).
 * Tests of long lists run with a tall screen (@Config(qualifiers = "h4000dp")) so all rows lay out.
 */
public final class InfoJobs {

    private InfoJobs() {
    }

    /** Registers the phone on the server (password "pw") and saves its session as the app does at login; after AppRun.begin(). */
    public static Store.User logIn(String phone) throws Exception {
        Store store = AppRun.server().store();
        // Reuses the user already in the store, so a test that logs the same phone in twice gets
        // one user, not two.
        Store.User user = store.user(phone) != null ? store.user(phone) : store.addUser(phone, "pw", null);
        // The token comes from the store itself, so the server accepts it on the requests the
        // screens then send.
        String token = store.logIn(user);
        PreferenceStore prefs = PreferenceStore.getDefault();
        prefs.putString("login_phone", phone);
        prefs.putString("token", token);
        prefs.putString("user_id", user.userID);
        ((StagingApplication) RuntimeEnvironment.getApplication()).setUser(new DatabaseHolder(token, user.userID));
        return user;
    }

    /** Waits until the app asks for the screen (its answer may still be on the way), then starts it. */
    public static <T extends Activity> T opened(Class<T> screen) throws InterruptedException {
        AppRun.until(screen.getSimpleName() + " asked for", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // peekNextStartedActivity leaves the intent queued, so AppRun.next below still finds
            // it.
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
        return AppRun.next(screen);
    }

    /** A picture as the camera screens save it: a JPEG file in the app's cache. */
    public static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 60 by 40 blank bitmap at JPEG quality 90 gives a small valid file; a second call
            // with the same name overwrites it.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * Taps the view that opens the ID-card scan and answers with what the scan screen (the SDK
     * stand-in) hands back when it read the card: the extras of read, for the side it was asked.
     */
    public static void scanIdCard(Activity activity, View tap, Intent read) {
        tap.performClick();
        // Consuming the request keeps the intent and its request code, which receiveResult needs
        // to reach the right onActivityResult.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(IdCardActivity.class.getName(), scan.getComponent().getClassName());
        // The scan screen answers for the side it is given; copying the side from the request (0
        // if absent) makes the answer match what the activity asked for.
        read.putExtra("extra_card_side", scan.getIntExtra("extra_card_side", 0));
        // setup() runs the scan screen's creation, which is where it sets its result code and data
        // read below.
        IdCardActivity scanner = Robolectric.buildActivity(IdCardActivity.class, read).setup().get();
        shadowOf(activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /**
     * Taps the open button (its text) of the sign dialog shown, then on the custody page it opens
     * follows the confirm link, as the user does; the page that answers.
     */
    public static String openCustodyAccount(String open) throws Exception {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), open);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewWebPageActivity.class.getName(), page.getComponent().getClassName());
        // The web view does not load here, so the terms page is fetched directly from the URL the
        // screen was given.
        String terms = new String(Borrowers.fetch(page.getStringExtra("extra_load_url")), StandardCharsets.UTF_8);
        Matcher confirm = Pattern.compile("<a href=\"([^\"]+)\">确认开通并签约</a>").matcher(terms);
        // The page is the failure message, so a missing link shows what was served instead.
        assertTrue(terms, confirm.find());
        // The href is HTML-escaped, so "&amp;" goes back to "&" before the link is fetched as a
        // URL.
        return new String(Borrowers.fetch(confirm.group(1).replace("&amp;", "&")), StandardCharsets.UTF_8);
    }

    /** Whether a "please wait" dialog shows. */
    public static boolean waiting() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs keeps dialogs that were shown once, so isShowing filters out those
            // already dismissed.
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The texts shown under the view, in layout order (visible views only). */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(root)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The view a tap on the shown text reaches: the nearest clickable one holding it. */
    public static View find(View root, String text) {
        View view = null;
        // Walks in layout order, so when the same text appears twice the first one wins; empty
        // texts never match because collect skips them.
        for (TextView candidate : textViews(root)) {
            if (candidate.getText().toString().equals(text)) {
                view = candidate;
                break;
            }
        }
        // On a miss the message lists every text shown, which is usually enough to see what the
        // screen shows instead.
        assertNotNull("no \"" + text + "\" in " + texts(root), view);
        // Climbs to the first clickable ancestor, since the click listener often sits on a row or
        // container, not on the label; with none it stops at the topmost View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the shown text, which must be enabled. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("\"" + text + "\" is disabled", view.isEnabled());
        view.performClick();
    }

    private static List<TextView> textViews(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<TextView> views) {
        // A gone or invisible view ends the walk for its whole subtree, so children of hidden
        // containers never count even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /** A content provider of the device that only answers queries (a phone book, say). */
    public abstract static class QueryOnlyProvider extends ContentProvider {
        /**
         * Returning true reports the provider as loaded; subclasses supply only query.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert gives no uri, and delete and update count zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
