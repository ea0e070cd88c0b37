/*
 * Helpers for the activity tests: they start a stub server and point the app's preferences at it,
 * and they seed a logged-in or fully reviewed user by calling the server's endpoints directly.
 * They also let a test wait on background work, read the latest toast and answer the pay dialog.
 * start must run before the others, since they reach the server through the address it stores and
 * rely on the state it resets. The request helpers build JSON or multipart bodies by hand and
 * return the parsed JSON reply. approvedUser chains logIn, the uploads and useracct, then copies
 * the account values into StagingManager.
 */
package com.lorrinex.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.util.Md5Utils;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.TestServer;

/**
 * The earlier version's screens against the replacement server: starts it, points the app at it
 * (GOD_MODE in the "Database" preferences, which com.lorrinex.service.HttpUtil reads), and helps a
 * test wait for the screens' background requests, read toasts and answer dialogs.
 */
final class V1Server {

    private V1Server() {
    }

    static StubServer start() throws Exception {
        StubServer server = TestServer.start();
        // Stored before any screen is built, so the screens' requests go to this server.
        PreferenceStore.getDefault().putString("GOD_MODE", server.godMode());
        // Clearing StagingManager and the recorded toasts keeps an earlier test's session or last
        // toast from satisfying this test's waits.
        StagingManager.reset();
        ShadowToast.reset();
        return server;
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Twenty seconds from now; past that the loop stops and the assertion below fails with the
        // message.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs the main looper's pending tasks, which is where background threads
            // post their results, then sleeps 10 ms so those threads can progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop, so tasks posted during the last sleep run before the final
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast goes into the failure message, since a screen usually reports a failed
        // request that way.
        assertTrue(what + " (last toast: " + toast() + ")", condition.getAsBoolean());
    }

    static void waitForToast(String text) throws InterruptedException {
        // Compares with the latest toast only, so an earlier toast with this text no longer counts
        // once a newer one has replaced it.
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A registered user with a live session, as LoginActivity leaves it. */
    static String logIn(StubServer server, String phone, String password) {
        // The store holds the MD5 of the password, while StagingManager gets the plain password
        // along with the token returned by the store's logIn.
        String token = server.store().logIn(server.store().addUser(phone, Md5Utils.md5(password), null));
        StagingManager.setPhone(phone);
        StagingManager.setToken(token);
        StagingManager.setPassword(password);
        return token;
    }

    /** POSTs fields (name, value, ...) to /appserver/&lt;name&gt; the way HttpUtil does. */
    static JsonObject post(StubServer server, String name, String... fields) throws Exception {
        JsonObject body = new JsonObject();
        // Fields come as name, value pairs; an odd count makes fields[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            body.addProperty(fields[i], fields[i + 1]);
        }
        return TestServer.postAt(server, "/appserver/" + name, body.toString());
    }

    /** Uploads a photo of the given type the way HttpUtil.uploadFile does. */
    static JsonObject upload(StubServer server, String phone, String type, byte[] jpeg) throws Exception {
        // The boundary is fixed, so the photo bytes must not contain it; the three-byte test
        // arrays passed in do not.
        String boundary = "b0undary";
        HttpURLConnection connection = open(server, "upload", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            // Three parts in order: userName, type and the file named p.jpg; no token is sent with
            // them.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"userName\"\r\n\r\n" + phone
                    + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"type\"\r\n\r\n" + type
                    + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.jpg\"\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.write(jpeg);
            // The closing boundary ends with "--", which marks the last part.
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(read(connection))
                .getAsJsonObject();
    }

    private static String read(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; each chunk is copied as it
            // arrives.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static HttpURLConnection open(StubServer server, String name, String type) throws Exception {
        // Uses the same https address and /appserver/ prefix as post, with POST and output enabled
        // so that a body can be written.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://" + server.godMode() + "/appserver/" + name)
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        return connection;
    }

    /**
     * A working user whose data passed review: identity with photos, card, contacts and work
     * (salary bracket 3), a pay password; StagingManager holds what login and useracct give.
     */
    static void approvedUser(StubServer server, String phone, String password, String payPassword) throws Exception {
        // The token from logIn goes into every following request through session.
        String token = logIn(server, phone, password);
        String[] session = {"userName", phone, "token", token};
        post(server, "idenupload", concat(session, "idName", "%E5%BC%A0%E4%B8%89", "idNum", "11010519491231002x",
                "addr", "%E4%B8%8A%E6%B5%B7", "addrDetail", "1"));
        // Photo types "1", "2" and "3" are each uploaded once with the same three bytes.
        for (String type : new String[]{"1", "2", "3"}) {
            upload(server, phone, type, new byte[]{1, 2, 3});
        }
        post(server, "cardupload", concat(session, "cardNum", "6222020200112233445", "cardBank", "",
                "cardProv", "", "cardCity", "", "bankName", "ICBC"));
        post(server, "linkupload", concat(session, "relShip1", "1", "phone1", "13900000001", "name1", "a",
                "relShip2", "1", "phone2", "13900000002", "name2", "b", "relShip3", "1", "phone3", "13900000003", "name3", "c"));
        post(server, "workupload", concat(session, "compName", "c", "compType", "1", "jobTit", "j", "salary", "3",
                "telephone", "02112345678", "workTime", "1", "joinTime", "2015-1", "degree", "3"));
        // usercommit is posted after every upload, and the pay password is set after it.
        post(server, "usercommit", concat(session, "userType", "2"));
        post(server, "uptpaypwd", concat(session, "payPwd", Md5Utils.md5(payPassword)));
        // useracct is read only after all the posting above, and its answer fills StagingManager
        // below.
        JsonObject account = post(server, "useracct", session);
        StagingManager.setInfoFins(account.get("infoFins").getAsString());
        // The pay password state is set directly rather than taken from the answer.
        StagingManager.setPayPwdState(true);
        JsonObject free = account.getAsJsonObject("freeCredAcct");
        StagingManager.setFreeCreditLine(free.get("creditLine").getAsString());
        StagingManager.setFreeAvaiCreditLine(free.get("avaiCreditLine").getAsString());
    }

    /**
     * The session fields come first, so each request body starts with userName and token.
     */
    private static String[] concat(String[] first, String... rest) {
        String[] all = new String[first.length + rest.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(rest, 0, all, first.length, rest.length);
        return all;
    }

    /** Types the pay password into the open pay dialog (layout_dialog_pay) and confirms. */
    static void enterPayPassword(String payPassword) {
        // Takes the most recently shown AlertDialog, so this must be called after the click that
        // opens the pay dialog and before any other dialog appears.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.layout_dialog_pay_password_et)).setText(payPassword);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
