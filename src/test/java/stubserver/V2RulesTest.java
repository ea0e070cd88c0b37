/*
 * JUnit 4 tests that drive the stub's /gatewayserver/ routes over HTTPS and assert the respCode
 * each step returns. Every test gets a new server over its own TemporaryFolder. The tests build
 * users through the fixed sequence sendDnyCode, checkCode, registered, which yields a token, then
 * walk profile, loan and order calls in an order the assertions depend on. The last test stops the
 * server and starts a new one on the same folder to show stored state survives.
 */
package stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules of the older screens' gateway (/gatewayserver/, {@link V2Gateway}). */
public class V2RulesTest {

    /**
     * Shared by all tests; each test has its own data folder, so one test registering it never
     * makes it taken for another.
     */
    private static final String PHONE = "13800001901";
    /**
     * Gives each test a new empty folder and deletes it afterwards; the server keeps its data
     * there, so tests start from nothing.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start(folder.getRoot());
    }

    @After
    public void stopServer() {
        // Releases the server after every test, also when the test failed, so the next test's
        // server starts alone.
        server.stop();
    }

    /** POSTs fields (name, value, ...) as the screens do. */
    private JsonObject post(String path, String... fields) throws Exception {
        // Fields come as name, value pairs: an odd count throws ArrayIndexOutOfBoundsException at
        // fields[i + 1]. Every value goes as a JSON string, amounts included.
        JsonObject body = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            body.addProperty(fields[i], fields[i + 1]);
        }
        return TestServer.postAt(server, "/gatewayserver/" + path, body.toString());
    }

    private String code(String path, String... fields) throws Exception {
        // An answer without respCode makes get return null and this throw NullPointerException.
        return post(path, fields).get("respCode").getAsString();
    }

    private String checkedCode(String phone) throws Exception {
        // The code is read back from the server's store instead of arriving by any message, and
        // the send must answer 081 before the check is tried. The check's own code is returned for
        // the caller to assert.
        assertEquals("081", code("basic/sendDnyCode", "loginPhone", phone));
        return code("basic/checkCode", "loginPhone", phone, "dnyCode", server.store().lastCode(phone));
    }

    /** A registered user's token; userType 1 student, 2 working. */
    private String register(String phone, String userType) throws Exception {
        // Registration needs a check that answered 083 just before; the returned token is what
        // every later call for this user carries.
        assertEquals("083", checkedCode(phone));
        JsonObject answer = post("basic/registered", "loginPhone", phone, "passwd", "pw", "userType", userType);
        assertEquals("041", answer.get("respCode").getAsString());
        return answer.get("token").getAsString();
    }

    @Test
    public void registeringAndANewPasswordTakeACheckedCodeOnce() throws Exception {
        // The order matters. Registering before any check gives 042, and registering a phone that
        // already has a user gives 043. findPassword gives 084 with no fresh check and 050 right
        // after one. Reusing that same check then gives 084 again and leaves the password at pw2,
        // so one check serves one change.
        assertEquals("042", code("basic/registered", "loginPhone", PHONE, "passwd", "pw", "userType", "1"));
        register(PHONE, "1");
        assertEquals("043", code("basic/registered", "loginPhone", PHONE, "passwd", "pw", "userType", "1"));
        assertEquals("084", code("basic/findPassword", "loginPhone", PHONE, "newPassWord", "pw2"));
        assertEquals("083", checkedCode(PHONE));
        assertEquals("050", code("basic/findPassword", "loginPhone", PHONE, "newPassWord", "pw2"));
        assertEquals("084", code("basic/findPassword", "loginPhone", PHONE, "newPassWord", "pw3"));
        assertEquals("pw2", server.store().user(PHONE).password);
        // A token the server never issued gives 009 even with a known phone.
        assertEquals("009", code("user/queryUserInfo", "token", "none", "loginPhone", PHONE));
    }

    @Test
    public void anIdNumberBelongsToOneUser() throws Exception {
        String first = register(PHONE, "1");
        String second = register("13800001902", "1");
        // The number is saved with a lowercase x and queried with an uppercase X, yet it still
        // matches. Its owner gets 079 and the other registered user gets 078.
        assertEquals("066", code("user/saveIdeInfo", "token", first, "idName", "王五", "idNum", "11010119900307451x"));
        assertEquals("079", code("basic/queryIsExistCreNo", "token", first, "idNum", "11010119900307451X"));
        assertEquals("078", code("basic/queryIsExistCreNo", "token", second, "idNum", "11010119900307451X"));
    }

    @Test
    public void theCashLoanIsForStudentsWithEveryStepPassed() throws Exception {
        // A user of type 2 gets 089 at once. A type 1 user with nothing filled in gets 054 until
        // the four saves below are done.
        String working = register("13800001903", "2");
        assertEquals("089", code("weChatLoan/inserVirtualOrder", "token", working, "amount", "2000", "reason", "1"));
        String token = register(PHONE, "1");
        assertEquals("054", code("weChatLoan/inserVirtualOrder", "token", token, "amount", "2000", "reason", "1"));
        // The codes of these saves are not asserted; the later 000 is what shows they were taken.
        code("user/saveIdeInfo", "token", token, "idName", "王五", "idNum", "110101199003074514");
        code("user/saveStuInfo", "token", token, "schName", "示例大学", "joinTime", "2015-09-01");
        code("user/saveLinkInfo", "token", token, "name1", "a", "phone1", "1", "name2", "b", "phone2", "2",
                "name3", "c", "phone3", "3");
        code("user/saveotherInfo", "token", token);
        // The first virtual order gives 000 and a second one gives 088.
        assertEquals("000", code("weChatLoan/inserVirtualOrder", "token", token, "amount", "2000", "reason", "1"));
        assertEquals("088", code("weChatLoan/inserVirtualOrder", "token", token, "amount", "1000", "reason", "1"));
        // Until the bank card is saved a true order gives 054. After it, 2010, more than the
        // virtual order's 2000, gives 002; 1000 gives 000; a further order gives 011.
        assertEquals("054", code("weChatLoan/inserTrueOrder", "token", token, "amount", "1000", "nper", "6"));
        code("user/saveBankInfo", "token", token, "cardNo", "6222020200000000001", "bankName", "CMB",
                "cardProv", "北京市", "cardCity", "北京市");
        assertEquals("002", code("weChatLoan/inserTrueOrder", "token", token, "amount", "2010", "nper", "6"));
        assertEquals("000", code("weChatLoan/inserTrueOrder", "token", token, "amount", "1000", "nper", "6"));
        assertEquals("011", code("weChatLoan/inserTrueOrder", "token", token, "amount", "500", "nper", "6"));
        JsonObject order = post("weChatLoan/queryTrueOrder", "token", token);
        // 1000 × (1/6 + 0.01) = 176.666… → 176.67, + 0.01
        assertEquals("176.68", order.get("currentBalance").getAsString());
        // One plan entry per period of nper 6.
        assertEquals(6, order.getAsJsonArray("planList").size());
        assertEquals("1000", order.get("canUserMon").getAsString());
    }

    @Test
    public void aCourseOrderIsOfTheUsersOrganisationAndKeptOverARestart() throws Exception {
        String token = register(PHONE, "2");
        // The recommendation code is saved first. After that, product WZX01 gives 010, while XD01
        // gets as far as 090 until the profile and bank steps below are done.
        assertEquals("000", code("org/saveRecoCode", "token", token, "recoCode", "XD20161"));
        assertEquals("010", code("order/insloanOrder", "token", token, "prodCode", "WZX01", "firstAmt", "3000"));
        assertEquals("090", code("order/insloanOrder", "token", token, "prodCode", "XD01", "firstAmt", "6000"));
        code("user/saveIdeInfo", "token", token, "idName", "王五", "idNum", "110101199003074514");
        code("user/saveWorkInfo", "token", token, "workAddrName", "示例公司");
        code("user/saveLinkInfo", "token", token, "name1", "a", "phone1", "1", "name2", "b", "phone2", "2",
                "name3", "c", "phone3", "3");
        code("user/saveotherInfo", "token", token);
        code("user/saveBankInfo", "token", token, "cardNo", "6222020200000000001", "bankName", "CMB",
                "cardProv", "北京市", "cardCity", "北京市");
        // With the profile complete, 12500 gives 002, 6000 with orderId o1 gives 000, and a second
        // order gives 011.
        assertEquals("002", code("order/insloanOrder", "token", token, "prodCode", "XD01", "firstAmt", "12500"));
        assertEquals("000", code("order/insloanOrder", "token", token, "prodCode", "XD01", "orderId", "o1",
                "firstAmt", "6000"));
        assertEquals("011", code("order/insloanOrder", "token", token, "prodCode", "XD01", "firstAmt", "6000"));

        // The new server reads the same folder, and the old token still answers with billId o1.
        // Both the token and the order are therefore read back from stored data, not held only in
        // memory.
        server.stop();
        server = TestServer.start(folder.getRoot());
        JsonObject order = post("order/queryUserOrderInfo", "token", token);
        assertEquals("o1", order.get("billId").getAsString());
        // 6000 × (1/12 + 0.006) = 536.00 + 0.01
        assertEquals("536.01", order.get("planAmt").getAsString());
        assertEquals(12, order.getAsJsonArray("palinList").size());
    }
}
