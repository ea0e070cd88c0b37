/*
 * Drives the account screens under Robolectric against a stub server that is started fresh for
 * each test and stopped after it. Each test types into EditTexts and clicks buttons. It then waits
 * for a toast or for the activity to finish, and checks the server's store and StagingManager. The
 * registration test reads the SMS code straight from the store, and the pay-password test logs in
 * first through V1Server.
 */
package com.lorrinex.activity;

import static com.lorrinex.activity.V1Server.waitFor;
import static com.lorrinex.activity.V1Server.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.staging.util.Md5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Register, log in (RegisterActivity, LoginActivity), reset the login password (FindPassword) and
 * set the pay password (SetPayPassword).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private static final String PHONE = "13800001501";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = V1Server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setText fires the screen's text listeners, and the phone and code checks awaited below
     * depend on those listeners running.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.register_layout_phone, PHONE);
        waitForToast("手机号可以使用");
        register.findViewById(R.id.register_layout_get_code).performClick();
        waitForToast("发送成功");
        // The code is taken from the stub's store: the last code sent to this phone.
        type(register, R.id.register_layout_code, server.store().lastCode(PHONE));
        waitForToast("验证码正确");
        type(register, R.id.register_layout_password, "abc123");
        type(register, R.id.register_layout_confirmation_password, "abc123");
        ((CheckBox) register.findViewById(R.id.register_layout_checkBox)).setChecked(true);
        register.findViewById(R.id.register_layout_submit).performClick();
        // The screen finishing marks success, and only then is the toast read.
        waitFor("registered", register::isFinishing);
        assertEquals("注册成功", V1Server.toast());
        // The store keeps the MD5 of the password, not the plain text.
        assertEquals(Md5Utils.md5("abc123"), server.store().user(PHONE).password);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_layout_phone, PHONE);
        // A wrong password must fail first, in the same screen, before the right one is tried.
        type(login, R.id.login_layout_password, "wrong1");
        login.findViewById(R.id.login_layout_login).performClick();
        waitForToast("密码不正确");
        type(login, R.id.login_layout_password, "abc123");
        login.findViewById(R.id.login_layout_login).performClick();
        waitFor("logged in", login::isFinishing);
        assertEquals("登录成功", V1Server.toast());
        // 20 is the result code the login screen sets on success.
        assertEquals(20, shadowOf(login).getResultCode());
        assertEquals(PHONE, StagingManager.getPhone());
        assertEquals(PHONE, server.store().session(StagingManager.getToken()).phone);
        // A new account reads infoFins "1" and has no pay password yet.
        assertEquals("1", StagingManager.getInfoFins());
        assertEquals(false, StagingManager.getPayPwdState());
    }

    @Test
    public void resetTheLoginPasswordWithTheSmsCode() throws Exception {
        // Seeds the user directly in the store with an MD5 password and a null third argument.
        server.store().addUser(PHONE, Md5Utils.md5("old123"), null);
        FindPassword find = Robolectric.buildActivity(FindPassword.class).setup().get();
        type(find, R.id.find_password_layout_phone, PHONE);
        // The get-code button is enabled only once the phone is known, so the test waits for it
        // before clicking.
        waitFor("phone known", () -> find.findViewById(R.id.find_password_layout_get_code).isEnabled());
        find.findViewById(R.id.find_password_layout_get_code).performClick();
        // No toast is awaited here; a code appearing in the store shows the send went through.
        waitFor("code sent", () -> server.store().lastCode(PHONE) != null);
        type(find, R.id.find_password_layout_code, server.store().lastCode(PHONE));
        type(find, R.id.find_password_layout_new_password, "new456");
        type(find, R.id.find_password_layout_new_password_ok, "new456");
        find.findViewById(R.id.find_password_layout_submit).performClick();
        waitForToast("重置成功");
        assertEquals(Md5Utils.md5("new456"), server.store().user(PHONE).password);
    }

    @Test
    public void setThePayPasswordOnce() throws Exception {
        // The token checked below is read from StagingManager, so this test depends on logIn
        // leaving it there.
        V1Server.logIn(server, PHONE, "abc123");
        SetPayPassword screen = Robolectric.buildActivity(SetPayPassword.class,
                new Intent().putExtra("type", 2)).setup().get();
        type(screen, R.id.set_pay_password_pay, "pay888");
        type(screen, R.id.set_pay_password_pay_ok, "pay888");
        screen.findViewById(R.id.set_pay_password_set).performClick();
        waitForToast("设置成功");

        // pwdState "1" in the account reply shows the pay password is now set.
        assertEquals("1", V1Server.post(server, "useracct", "userName", PHONE, "token", StagingManager.getToken())
                .get("pwdState").getAsString());
    }
}
