/*
 * Talks to the /appserver/ endpoints over a real HttpURLConnection and checks the login lock and
 * how SMS codes are checked and used up. The store's clock reads the test's now field, so
 * advancing now moves time for the lock without waiting. Answers carry status as a string, or
 * respCode for findpwd.
 */
package stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Rules of the earlier version's server (/appserver/): login lock, SMS codes checked and used. */
public class AppServerRulesTest {

    private static final String PHONE = "13800001599";

    private StubServer server;
    /**
     * The clock lambda reads this field on every call, so later increments are seen by the store.
     */
    private long now = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.store().setClock(() -> now);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * fields alternate name and value, so an odd count fails on fields[i + 1]; the body is sent as
     * plain JSON, not encrypted.
     */
    private JsonObject post(String name, String... fields) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            body.addProperty(fields[i], fields[i + 1]);
        }
        // The host part comes from server.godMode(), and the endpoint name is appended to
        // AppServer.PATH.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://" + server.godMode() + AppServer.PATH + name)
                .openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // getInputStream throws for an HTTP error status, so every call here expects a success
        // answer; the whole body is read in 4096-byte chunks.
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream; the loop also stops on 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private String login(String password) throws Exception {
        return post("login", "userName", PHONE, "passwd", password).get("status").getAsString();
    }

    @Test
    public void fiveWrongPasswordsInARowLockTheLoginForTwoHours() throws Exception {
        // The user is put straight into the store, with no SMS code needed.
        server.store().addUser(PHONE, "right", null);
        for (int i = 0; i < AppAccount.MAX_FAILED_LOGINS - 1; i++) {
            assertEquals("3", login("wrong"));
        }
        // A right password answers 1 and resets the failure count: the next run of wrong passwords
        // again starts from zero.
        assertEquals("1", login("right"));
        for (int i = 0; i < AppAccount.MAX_FAILED_LOGINS - 1; i++) {
            assertEquals("3", login("wrong"));
        }
        // The MAX_FAILED_LOGINS-th wrong password in a row answers 5, and while the lock holds
        // even the right password gets 5.
        assertEquals("5", login("wrong"));
        assertEquals("5", login("right"));

        // One second past LOCK_TIME the lock has expired and the right password works again.
        now += AppAccount.LOCK_TIME + TimeUnit.SECONDS.toMillis(1);
        assertEquals("1", login("right"));
    }

    @Test
    public void theCheckLeavesTheCodeForRegistrationWhichUsesItUp() throws Exception {
        assertEquals("1", post("dyncode", "phone", PHONE).get("status").getAsString());
        String code = server.store().lastCode(PHONE);
        // verdyn accepts the code without using it up, since the registration below still succeeds
        // with it.
        assertEquals("1", post("verdyn", "phone", PHONE, "dynCode", code).get("status").getAsString());
        // Registration with recUserCode is refused with 5, and that refusal does not use up the
        // code either.
        assertEquals("5", post("regist", "userName", PHONE, "passwd", "p", "dynCode", code, "recUserCode", "13900000000")
                .get("status").getAsString());
        assertEquals("1", post("regist", "userName", PHONE, "passwd", "p", "dynCode", code).get("status").getAsString());
        // After a successful registration, the same code no longer works for findpwd, which
        // answers 04 in respCode.
        assertEquals("04", post("findpwd", "userName", PHONE, "dynCode", code, "passwd", "q").get("respCode").getAsString());
    }
}
