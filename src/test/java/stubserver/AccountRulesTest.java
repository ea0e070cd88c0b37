/*
 * Runs StubServer's account rules: SMS codes, registration, login, password change, logout and
 * restart. Every test starts a fresh server on its own temporary data directory and stops it
 * afterwards. Helpers post relaxed JSON bodies with unquoted keys and single quotes, and read
 * respCode from the answer. A code is always requested first and then read back from the server's
 * store, because the test cannot learn it any other way.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.lorrinex.staging.util.EncryptUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

public class AccountRulesTest {

    private static final String PHONE = "13800000001";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File dataDir;
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // TemporaryFolder gives each test an empty directory, so users from one test never reach
        // another; the directory is kept in a field so that a restart can reuse it.
        dataDir = folder.getRoot();
        server = TestServer.start(dataDir);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JsonObject post(String path, String json) throws Exception {
        return TestServer.post(server, path, json);
    }

    private String code(String phone) throws Exception {
        // A send must answer 081; the code is then read from the store for that phone.
        assertEquals("081", respCode(post("basicController/sendDnyCode", "{loginPhone:'" + phone + "'}")));
        return server.store().lastCode(phone);
    }

    private JsonObject register(String phone, String password) throws Exception {
        // Each registration asks for a new code first, so it always uses the latest one; values
        // are spliced into the body unescaped and must not contain a single quote.
        return post("rulecheckController/registered",
                "{loginPhone:'" + phone + "',passwd:'" + password + "',dnyCode:'" + code(phone) + "'}");
    }

    private JsonObject login(String phone, String password) throws Exception {
        return post("rulecheckController/login", "{loginPhone:'" + phone + "',passWord:'" + password + "'}");
    }

    private static String respCode(JsonObject answer) {
        return answer.get("respCode").getAsString();
    }

    @Test
    public void codeMustMatchAndBeFresh() throws Exception {
        // The time is an array element so that the lambda handed to the store sees later changes
        // to it.
        long[] now = {System.currentTimeMillis()};
        server.store().setClock(() -> now[0]);
        String code = code(PHONE);
        // Picks a code that differs from the real one, whatever that is.
        String wrong = code.equals("0000") ? "0001" : "0000";
        String body = "{loginPhone:'" + PHONE + "',passwd:'pw',dnyCode:'%s'}";
        assertEquals("084", respCode(post("rulecheckController/registered", String.format(body, wrong))));
        // One millisecond past the code's lifetime, the right code is refused with the same 084 as
        // a wrong one.
        now[0] += Store.CODE_LIFETIME + 1;
        assertEquals("084", respCode(post("rulecheckController/registered", String.format(body, code))));
        // register() asks for a fresh code, which is accepted.
        assertEquals("041", respCode(register(PHONE, "pw")));
    }

    @Test
    public void phoneRegistersOnce() throws Exception {
        assertEquals("047", respCode(post("basicController/phoneState", "{loginPhone:'" + PHONE + "'}")));
        assertEquals("041", respCode(register(PHONE, "pw")));
        assertEquals("043", respCode(post("basicController/phoneState", "{loginPhone:'" + PHONE + "'}")));
        // A second registration of the same phone is refused with the same 043 that phoneState
        // returns for a known phone.
        assertEquals("043", respCode(register(PHONE, "other")));
    }

    @Test
    public void loginChecksPassword() throws Exception {
        register(PHONE, "pw");
        assertEquals("048", respCode(login(PHONE, "nope")));
        // An unknown phone answers 047, the same code phoneState gives before registration.
        assertEquals("047", respCode(login("13800000002", "pw")));
        JsonObject answer = login(PHONE, "pw");
        assertEquals("045", respCode(answer));
        assertNotNull(answer.get("token"));
    }

    @Test
    public void sessionIsNeededAndEndsWithLogOutOrNewLogIn() throws Exception {
        // Registration already returns a session token, so no login is needed.
        String first = register(PHONE, "pw").get("token").getAsString();
        String change = "{loginPhone:'" + PHONE + "',token:'%s',oldPwd:'%s',newPwd:'pw2'}";
        // An empty token is refused with S09 before the old password is checked.
        assertEquals("S09", respCode(post("basicController/updatePwd", String.format(change, "", "pw"))));
        assertEquals("052", respCode(post("basicController/updatePwd", String.format(change, first, "bad"))));
        assertEquals("051", respCode(post("basicController/updatePwd", String.format(change, first, "pw"))));

        // Logging in again issues a second token; the first token is then refused with 009, unlike
        // the S09 for an empty or logged-out token.
        String second = login(PHONE, "pw2").get("token").getAsString();
        String orders = "{loginPhone:'" + PHONE + "',token:'%s'}";
        assertEquals("009", respCode(post("afterOrderController/queryLoanInfoListNew", String.format(orders, first))));
        assertEquals("000", respCode(post("afterOrderController/queryLoanInfoListNew", String.format(orders, second))));
        assertEquals("000", respCode(post("basicController/loginOut", String.format(orders, second))));
        assertEquals("S09", respCode(post("afterOrderController/queryLoanInfoListNew", String.format(orders, second))));
    }

    @Test
    public void usersSurviveRestart() throws Exception {
        register(PHONE, "pw");
        // A new server started on the same directory still knows the user, so users are kept in
        // the data directory, not only in memory.
        server.stop();
        server = TestServer.start(dataDir);
        assertEquals("045", respCode(login(PHONE, "pw")));
    }

    @Test
    public void readsBodiesInTheAppsEncoding() throws Exception {
        register(PHONE, "pw");
        // The same login body, encrypted with the app's EncryptUtil, is accepted just as the plain
        // one is.
        String body = EncryptUtil.encrypt("{\"loginPhone\":\"" + PHONE + "\",\"passWord\":\"pw\"}");
        assertEquals("045", respCode(post("rulecheckController/login", body)));
    }
}
