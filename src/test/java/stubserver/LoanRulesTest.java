/*
 * Drives StubServer's certification, credit, loan, repayment and bank-card endpoints end to end
 * for one user. registerUser starts a server on a fresh directory, registers the phone with an SMS
 * code and keeps the session token that every post() adds. The helpers build on each other in
 * order: saveIdCard, then certify for the rest of the cash-loan certification ending with a bound
 * card, then borrow for a 3000 loan; loan() reads the first order back. The store's clock is the
 * now array, so tests move time forward by changing its element.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrinex.staging.util.EncryptUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.Base64;

/** The rules the certification, credit, loan, repayment and bank card jobs rest on, through the server. */
public class LoanRulesTest {

    private static final String PHONE = "13800000001";
    private static final String CARD = "6222020000000001";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;
    private String token;
    /**
     * This is an array so the clock lambda sees updates; advancing now[0] moves the store's time.
     */
    private final long[] now = {System.currentTimeMillis()};

    @Before
    public void registerUser() throws Exception {
        server = TestServer.start(folder.getRoot());
        server.store().setClock(() -> now[0]);
        TestServer.post(server, "basicController/sendDnyCode", "{loginPhone:'" + PHONE + "'}");
        JsonObject answer = TestServer.post(server, "rulecheckController/registered", "{loginPhone:'" + PHONE
                + "',passwd:'pw',dnyCode:'" + server.store().lastCode(PHONE) + "'}");
        // Registration answers with a token directly; it stays valid for the whole test, since no
        // test logs in again.
        token = answer.get("token").getAsString();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Posts the fields (name, value, ...) with the session, as the app does. */
    private JsonObject post(String path, Object... pairs) throws Exception {
        // Controller.obj builds the object from the pairs; loginPhone and token are added
        // afterwards, so every post carries the session and the user's phone, even with no pairs.
        JsonObject body = Controller.obj(pairs);
        body.addProperty("loginPhone", PHONE);
        body.addProperty("token", token);
        return TestServer.post(server, path, body.toString());
    }

    private static String code(JsonObject answer) {
        return answer.get("respCode").getAsString();
    }

    /**
     * The first entry of authInfoList is the certification page for the given source.
     */
    private JsonObject page(String source) throws Exception {
        return post("rulecheckController/queryAuthInfo", "source", source)
                .getAsJsonArray("authInfoList").get(0).getAsJsonObject();
    }

    /**
     * Searches every group's authDetailList for the item with the given id, and fails the test if
     * no group has it.
     */
    private static String itemState(JsonObject page, String id) {
        for (JsonElement group : page.getAsJsonArray("authGroup")) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("authDetailList")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return item.getAsJsonObject().get("state").getAsString();
                }
            }
        }
        throw new AssertionError("no item " + id);
    }

    private JsonObject bindCard(String code) throws Exception {
        // The card is bound with whatever SMS code is passed in, so a test can also pass a wrong
        // one to check refusal.
        return post("tradeController/saveUserBankcard", "cardNo", CARD, "reservedPhone", PHONE, "bankType", "ICBC",
                "cardType", "00", "openaccAddr", "111", "verfiyCode", code);
    }

    private String sendCardCode() throws Exception {
        // The bank-card code goes to the reserved phone, which is the user's own, so the store's
        // last code for PHONE is that code.
        assertEquals("081", code(post("tradeController/getSignVerfiyCode", "cardNo", CARD, "reservedPhone", PHONE)));
        return server.store().lastCode(PHONE);
    }

    private void saveIdCard() throws Exception {
        // The ID number is sent encrypted with EncryptUtil, as the app sends it, and saving must
        // answer 066.
        assertEquals("066", code(post("tradeController/saveRegiUserBase", "idName", "张三",
                "idNum", EncryptUtil.encrypt("11010119900307001X"))));
    }

    /** Saves everything the cash loan's certification requires. */
    private void certify() throws Exception {
        saveIdCard();
        // Family data, a link and one emergency contact, and one living photo in MIME Base64 are
        // saved before the card is bound; the card binding must answer 076.
        post("basicFController/saveFamilyInfo", "cityCode", "110105", "address", "朝阳区示例路1号");
        JsonArray emergency = new JsonArray();
        emergency.add(Controller.obj("name", "李四", "phone", "13900000002"));
        post("basicFController/saveLinkInfo", "linkInfo", Controller.obj("name", "张父", "phone", "13900000001"),
                "emergencyContacts", emergency);
        JsonArray photos = new JsonArray();
        photos.add(Base64.getMimeEncoder().encodeToString(new byte[]{1, 2, 3, 4}));
        post("settleController/uploadFaceRecognitionsNew", "livingPhotos", photos);
        assertEquals("076", code(bindCard(sendCardCode())));
    }

    /** A cash loan of 3000 in 3 periods (rate 0.02 in data/loans.json); its id. */
    private String borrow() throws Exception {
        certify();
        // The credit line is applied for first, then a fresh code is requested for the loan; the
        // empty post still sends loginPhone, so the code goes to PHONE.
        post("rulecheckController/lendApplyQuota");
        post("basicController/sendDnyCode");
        // Each period is 1000 principal plus a 3000 × 0.02 = 60 fee plus one cent, giving 1060.01,
        // which matches the rule that InstallmentUtilTest checks.
        JsonObject order = post("rulecheckController/lendCash", "bpcId", "CASH3", "loanMoney", "3000", "nper", "3",
                "businessType", "1", "dnyCode", server.store().lastCode(PHONE));
        assertEquals("000", code(order));
        return order.get("loanId").getAsString();
    }

    private JsonObject loan() throws Exception {
        // Reads the first order in the list; each test creates at most one.
        return post("afterOrderController/queryLoanInfoListNew").getAsJsonArray("loanInfoList").get(0).getAsJsonObject();
    }

    @Test
    public void certificationStateFollowsSavedData() throws Exception {
        // Item 1 is in state 0 before anything is saved.
        assertEquals("0", itemState(page("borrowMoney"), "1"));
        saveIdCard();
        JsonObject page = page("borrowMoney");
        // Saving the ID card moves item 1 to state 1 while item 2 stays at 0.
        assertEquals("1", itemState(page, "1"));
        assertEquals("0", itemState(page, "2"));
        assertFalse(page.get("perfect").getAsBoolean());
        certify();
        assertTrue(page("borrowMoney").get("perfect").getAsBoolean());
    }

    @Test
    public void creditOnlyAfterCompleteCertification() throws Exception {
        saveIdCard();
        JsonObject refused = post("rulecheckController/lendApplyQuota");
        // With certification incomplete, the apply answers inforAuthStatus 0 and quotaStatus 1,
        // and a later query keeps 1.
        assertEquals("0", refused.get("inforAuthStatus").getAsString());
        assertEquals("1", refused.get("quotaStatus").getAsString());
        assertEquals("1", post("rulecheckController/lendQueryQuota").get("quotaStatus").getAsString());

        certify();
        // After full certification the apply gives 2 and a 3000 cash line, and the certification
        // page shows the same 2 in quotaState.
        assertEquals("2", post("rulecheckController/lendApplyQuota").get("quotaStatus").getAsString());
        JsonObject quota = post("rulecheckController/lendQueryQuota");
        assertEquals("2", quota.get("quotaStatus").getAsString());
        assertEquals(3000, quota.getAsJsonObject("lendUserQuota").get("takeCashTotalAmount").getAsLong());
        assertEquals("2", page("borrowMoney").get("quotaState").getAsString());
    }

    @Test
    public void orderListAndPlanAreComputedFromTheLoan() throws Exception {
        String loanId = borrow();
        JsonObject loan = loan();
        assertEquals(loanId, loan.get("id").getAsString());
        assertEquals("1", loan.get("retStatus").getAsString());
        // 3 × 1060.01 = 3180.03; each period splits into 1000.00 principal and 60.01 interest,
        // with the extra cent in interest.
        assertEquals("3180.03", loan.get("totalRetAmt").getAsString());
        JsonArray plan = loan.getAsJsonArray("rmpList");
        assertEquals(3, plan.size());
        for (JsonElement period : plan) {
            assertEquals("1060.01", period.getAsJsonObject().get("retAmt").getAsString());
            assertEquals("1000.00", period.getAsJsonObject().get("rePrincipal").getAsString());
            assertEquals("60.01", period.getAsJsonObject().get("reInterest").getAsString());
        }
        // The whole credit line is in use now.
        assertEquals(0, post("rulecheckController/fetchMoneyRates").get("takeCashAvailableAmount").getAsLong());
    }

    @Test
    public void payingAPeriodChangesThePlanAndHistory() throws Exception {
        String loanId = borrow();
        now[0] += 61_000;
        // After 61 seconds the loan's retStatus has changed from 1 to 3.
        assertEquals("3", loan().get("retStatus").getAsString());
        JsonObject detail = post("activePayController/activePayDetail", "loanID", loanId);
        assertEquals("1060.01", detail.get("scheduleAmt").getAsString());
        // Settling now costs 3060.01, which equals the 3000 principal plus one period's 60.01
        // interest.
        assertEquals("3060.01", detail.get("settleAmt").getAsString());
        // Paying less than the period's 1060.01 is refused with 001.
        assertEquals("001", code(post("activePayController/doPay", "loanID", loanId, "receiptType", "1",
                "repayMoney", "1000.00", "cardNo", CARD)));

        JsonObject paid = post("activePayController/doPay", "loanID", loanId, "receiptType", "1",
                "repayMoney", "1060.01", "cardNo", CARD);
        // Paying exactly one period answers retStatus 0, marks period 1 with 2 and moves
        // personalNper to 2; the remaining retAmt is 2 × 1060.01 = 2120.02.
        assertEquals("0", paid.get("retStatus").getAsString());
        JsonObject loan = loan();
        assertEquals("2", loan.getAsJsonArray("rmpList").get(0).getAsJsonObject().get("retStatus").getAsString());
        assertEquals("2", loan.get("personalNper").getAsString());
        assertEquals("2120.02", loan.get("retAmt").getAsString());
        JsonArray records = post("activePayController/activePayRecord", "loanID", loanId).getAsJsonArray("payRecordList");
        // Only the accepted payment is recorded; the refused 1000.00 leaves no record.
        assertEquals(1, records.size());
        assertEquals("1060.01", records.get(0).getAsJsonObject().get("retAmt").getAsString());

        // Settling uses receiptType 2 with the settleAmt read just before, after which the loan
        // reports 7.
        JsonObject settle = post("activePayController/activePayDetail", "loanID", loanId);
        post("activePayController/doPay", "loanID", loanId, "receiptType", "2",
                "repayMoney", settle.get("settleAmt").getAsString(), "cardNo", CARD);
        assertEquals("7", loan().get("retStatus").getAsString());
    }

    @Test
    public void bankCardSmsBindingRefusesAWrongCode() throws Exception {
        saveIdCard();
        // Before binding, the card relation answers 801; after a right code it answers 802.
        assertEquals("801", code(post("tradeController/querySignRelation", "cardNo", CARD, "reservedPhone", PHONE)));
        String code = sendCardCode();
        // A wrong code is refused with 084, and the user still has bindStatus B04.
        assertEquals("084", code(bindCard(code.equals("0000") ? "0001" : "0000")));
        assertEquals("B04", post("tradeController/queryUserBankByPhone").get("bindStatus").getAsString());

        assertEquals("076", code(bindCard(code)));
        assertEquals("802", code(post("tradeController/querySignRelation", "cardNo", CARD, "reservedPhone", PHONE)));
        JsonObject card = post("tradeController/queryUserBankByPhone");
        assertEquals("B02", card.get("bindStatus").getAsString());
        // Once the card is bound, B02 is reported and the full card number comes back unmasked.
        assertEquals(CARD, card.get("cardNo").getAsString());
    }
}
