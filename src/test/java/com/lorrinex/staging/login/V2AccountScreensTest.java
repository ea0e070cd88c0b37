/*
 * Drives the account screens under Robolectric against a stub server started before each test. The
 * tests cover registering with an SMS code, logging in with a password after one wrong try, and
 * setting a new password by SMS code. The stub server's store is read to get the last code sent to
 * a phone, to check that passwords are stored as MD5 and to match the token in prefs to a session.
 * A fresh phone number for each test keeps the accounts apart.
 */
package com.lorrinex.staging.login;

import static com.lorrinex.staging.V2Screens.started;
import static com.lorrinex.staging.V2Screens.type;
import static com.lorrinex.staging.V2Screens.waitFor;
import static com.lorrinex.staging.V2Screens.waitForToast;
import static org.junit.Assert.assertEquals;

import com.lorrinex.staging.R;
import com.lorrinex.staging.V2Screens;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.util.Md5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Register with an SMS code, log in, set a new password by SMS code (staging/login). */
@RunWith(RobolectricTestRunner.class)
public class V2AccountScreensTest {

    /**
     * JUnit makes a new instance for each test, so each test registers or logs in its own phone
     * number.
     */
    private final String phone = V2Screens.newPhone();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = V2Screens.start();
    }

    @Test
    public void registerAsAStudentWithTheSmsCode() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.lb_register_user_number, phone);
        register.findViewById(R.id.lb_btn_verification_code).performClick();
        waitForToast("验证码发送成功");
        type(register, R.id.lb_user_password, "abc123");
        type(register, R.id.lb_affirm_password, "abc123");
        register.findViewById(R.id.lb_btn_student).performClick();
        register.findViewById(R.id.lb_read_no).performClick();
        // The code typed is the last one the stub server's store holds for this phone. This is why
        // the send click and its toast must come first.
        type(register, R.id.lb_inpute_verification_code, server.store().lastCode(phone));
        register.findViewById(R.id.lb_btn_complete_register).performClick();
        waitFor("registered", register::isFinishing);

        assertEquals(HomeActivity.class.getName(), started(register));
        // The server must hold the MD5 of the password, and the token saved in prefs must map to a
        // session for this phone.
        assertEquals(Md5Utils.md5("abc123"), server.store().user(phone).password);
        String token = V2Screens.prefs().getStirng("token", "");
        assertEquals(phone, server.store().session(token).phone);
        // Choosing the student button must register userType 1.
        assertEquals("1", V2Screens.post(server, token, phone, "user/queryUserInfo").get("userType").getAsString());
    }

    @Test
    public void logInWithThePassword() throws Exception {
        // The account is created through the helper, and then the stored token is cleared. After
        // that, only the login screen itself can set a token, which the assertions below check.
        V2Screens.logIn(server, phone, "abc123", "2");
        V2Screens.prefs().putStirng("token", "");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.lb_user_number, phone);
        type(login, R.id.lb_user_password, "abc124");
        login.findViewById(R.id.lb_btn_login).performClick();
        // A wrong password must show the error toast and leave the screen open, so the second try
        // runs on the same screen.
        waitForToast("密码错误");
        type(login, R.id.lb_user_password, "abc123");
        login.findViewById(R.id.lb_btn_login).performClick();
        waitFor("logged in", login::isFinishing);

        assertEquals(HomeActivity.class.getName(), started(login));
        assertEquals(phone, server.store().session(V2Screens.prefs().getStirng("token", "")).phone);
        // The user type saved in prefs must match the 2 the account was created with.
        assertEquals("2", V2Screens.prefs().getStirng("user_type", ""));
    }

    @Test
    public void aNewPasswordWithTheSmsCode() throws Exception {
        V2Screens.logIn(server, phone, "abc123", "1");

        FindActivityPassword find = Robolectric.buildActivity(FindActivityPassword.class).setup().get();
        type(find, R.id.lb_user_number, phone);
        find.findViewById(R.id.lb_btn_verification_code).performClick();
        waitForToast("验证码发送成功");
        // The code comes from the store after the send toast, and both password fields get the
        // same value.
        type(find, R.id.lb_tv_verification_code, server.store().lastCode(phone));
        type(find, R.id.lb_et_password, "xyz789");
        type(find, R.id.lb_et_password2, "xyz789");
        find.findViewById(R.id.lb_btn_affirm_submit).performClick();
        waitForToast("密码找回成功");

        assertEquals(LoginActivity.class.getName(), started(find));
        // The stored password must now be the MD5 of the new password, and the screen must lead
        // back to login.
        assertEquals(Md5Utils.md5("xyz789"), server.store().user(phone).password);
    }
}
