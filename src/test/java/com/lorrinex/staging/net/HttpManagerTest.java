package com.lorrinex.staging.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.DatabaseHolder;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.net.http.HttpManager;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;
import stubserver.TestServer;

/**
 * The app's transport against the replacement server: every body goes out encoded with the session
 * envelope taken from the preferences, and an answer saying the session is gone (S09, 009) logs the
 * user out and sends them home with the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    private static final String PHONE = "13800000021";

    private StubServer server;
    private StagingApplication app;
    private PreferenceStore prefs;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = (StagingApplication) RuntimeEnvironment.getApplication();
        prefs = PreferenceStore.getDefault();
        prefs.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void loggedInWith(String token) {
        prefs.putString("login_phone", PHONE);
        prefs.putString("token", token);
        app.setUser(new DatabaseHolder(token, "u21"));
    }

    private BaseResponse post(String path) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        HttpManager.getInstance().post("https://" + server.godMode() + "/gateway2server/" + path,
                new BaseRequest(), BaseResponse.class, new HttpClient.Callback<BaseResponse>() {
                    @Override
                    public void onFailure(int errCode, String msg) {
                        result.set("failure " + errCode + " " + msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        result.set(response);
                    }

                    @Override
                    public void onNotModified() {
                        result.set("not modified");
                    }
                });
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(result.get()), result.get() instanceof BaseResponse);
        return (BaseResponse) result.get();
    }

    @Test
    public void theServerReadsThePhoneOfTheSavedSession() throws Exception {
        prefs.putString("login_phone", PHONE);
        assertEquals("047", post("basicController/phoneState").getRespCode());

        server.store().addUser(PHONE, "pw", null);
        assertEquals("043", post("basicController/phoneState").getRespCode());
    }

    @Test
    public void anExpiredSessionLogsOutAndGoesHome() throws Exception {
        loggedInWith("no-such-token");

        assertEquals("S09", post("basicController/loginOut").getRespCode());

        assertLoggedOutWithMessage(ResponseCode.LOGIN_INVALID.getMsg());
    }

    @Test
    public void aSessionReplacedElsewhereLogsOutAndGoesHome() throws Exception {
        String oldToken = server.store().logIn(server.store().addUser(PHONE, "pw", null));
        server.store().logIn(server.store().user(PHONE));
        loggedInWith(oldToken);

        assertEquals("009", post("basicController/loginOut").getRespCode());

        assertLoggedOutWithMessage(ResponseCode.LOGIN_INVALID_OTHER_LOGIN.getMsg());
    }

    @Test
    public void otherAnswersKeepTheSession() throws Exception {
        loggedInWith(server.store().logIn(server.store().addUser(PHONE, "pw", null)));

        assertEquals("000", post("basicController/loginOut").getRespCode());

        assertTrue(app.isLoggedIn());
        assertNotNull(prefs.getString("token", null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void assertLoggedOutWithMessage(String message) {
        assertFalse(app.isLoggedIn());
        assertNull(prefs.getString("token", null));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(message, home.getStringExtra(HomeActivity.KEY_MSG));
    }
}
