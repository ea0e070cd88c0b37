package com.lorrinex.activity;

import static com.lorrinex.activity.V1Server.enterPayPassword;
import static com.lorrinex.activity.V1Server.post;
import static com.lorrinex.activity.V1Server.waitFor;
import static com.lorrinex.activity.V1Server.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.model.C3ProdInfo;
import com.lorrinex.model.ProdItem;
import com.lorrinex.model.UserBillListModel;
import com.lorrinex.staging.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

import stubserver.Catalog;
import stubserver.StubServer;

/**
 * Instalments: apply for a course (AgreementAcitivity), sign it (UserordsActivity,
 * UserordsDetailsActivity) and see its plan (UserbillRecordActivity); apply for a phone
 * (ProdInfoActivity, C3AgreementAcitivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    private static final String PHONE = "13800001504";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = V1Server.start();
        V1Server.approvedUser(server, PHONE, "abc123", "pay888");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject firstBill() throws Exception {
        return post(server, "userBillList", "userName", PHONE, "token", StagingManager.getToken(), "billId", "", "type", "1")
                .getAsJsonArray("billList").get(0).getAsJsonObject();
    }

    @Test
    public void applyForACourseSignItAndSeeThePlan() throws Exception {
        ProdItem course = new ProdItem();
        course.setProdId("COM011");
        AgreementAcitivity apply = Robolectric.buildActivity(AgreementAcitivity.class,
                new Intent().putExtra("prodItem", course)).setup().get();
        ((CheckBox) apply.findViewById(R.id.agreement_layout_checkBox)).setChecked(true);
        apply.findViewById(R.id.agreement_layout_submit).performClick();
        enterPayPassword("pay888");
        waitForToast("分期申请已受理,请注意查看进展情况");

        UserordsActivity orders = Robolectric.buildActivity(UserordsActivity.class).setup().get();
        ListView rows = (ListView) orders.findViewById(R.id.userords_layout_listview);
        waitFor("application listed", () -> rows.getAdapter().getCount() == 1);
        UserBillListModel bill = (UserBillListModel) rows.getAdapter().getItem(0);
        assertEquals("2", bill.getStatus());

        UserordsDetailsActivity details = Robolectric.buildActivity(UserordsDetailsActivity.class,
                new Intent().putExtra("info", bill)).setup().get();
        ((CheckBox) details.findViewById(R.id.userords_layout_details_checkBox)).setChecked(true);
        details.findViewById(R.id.userords_layout_details_submit).performClick();
        waitForToast("签约成功");
        assertEquals("7", firstBill().get("status").getAsString());

        UserbillRecordActivity plan = Robolectric.buildActivity(UserbillRecordActivity.class,
                new Intent().putExtra("info", bill)).setup().get();
        ListView periods = (ListView) plan.findViewById(R.id.userbill_record_layout_list);
        waitFor("plan listed", () -> periods.getAdapter().getCount() == 12);
        assertEquals("1072.00", post(server, "userPalinList", "userName", PHONE, "token", StagingManager.getToken(),
                "billId", bill.getBillId(), "palinId", "").getAsJsonArray("palinList").get(0).getAsJsonObject()
                .get("amount").getAsString());
        assertEquals("18000.00", post(server, "useracct", "userName", PHONE, "token", StagingManager.getToken())
                .getAsJsonObject("sepCredAcct").get("avaiCreditLine").getAsString());

        // the loan agreement the details screen opens (AgreementDetailsActivity, agreement 3)
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL("https://" + server.godMode()
                + "/appserver/protocol/browproNew?userName=" + PHONE + "&billId=" + bill.getBillId()).openStream(), "UTF-8")) {
            String html = page.useDelimiter("\\A").next();
            assertTrue(html, html.contains("张三") && html.contains("软件开发课程") && html.contains("1072.00"));
        }
    }

    private static ProdInfoActivity phoneInfo() {
        C3ProdInfo phone = new C3ProdInfo();
        phone.setProdCode("P3C001");
        phone.setProdName("星河 S1 手机");
        phone.setMemory("128G");
        phone.setColor("白色");
        phone.setNper("6");
        return Robolectric.buildActivity(ProdInfoActivity.class, new Intent().putExtra("info", phone)).setup().get();
    }

    @Test
    public void applyForAPhoneWithItsMonthlyPayment() throws Exception {
        ProdInfoActivity info = phoneInfo();
        View submit = info.findViewById(R.id.prod_info_layout_submit);
        waitFor("product loaded", () -> submit.getVisibility() == View.VISIBLE);
        submit.performClick();
        Intent next = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("395.52", next.getStringExtra("monthMon"));

        C3AgreementAcitivity apply = Robolectric.buildActivity(C3AgreementAcitivity.class, next).setup().get();
        ((CheckBox) apply.findViewById(R.id.agreement_layout_checkBox)).setChecked(true);
        apply.findViewById(R.id.agreement_layout_submit).performClick();
        enterPayPassword("pay888");
        waitFor("applied", apply::isFinishing);

        JsonObject bill = firstBill();
        assertEquals("PROD10003", bill.get("orderType").getAsString());
        assertEquals("2880.00", bill.get("saleAmt").getAsString());
        assertEquals("576.00", bill.get("firAmt").getAsString());
        assertEquals("2", bill.get("status").getAsString());
    }

    @Test
    public void theTermsListedAreThoseOfTheMemoryChosenLast() throws Exception {
        ProdInfoActivity info = phoneInfo();
        TextView amount = (TextView) info.findViewById(R.id.prod_info_layout_amount);
        waitFor("128G loaded", () -> amount.getText().toString().contains("2880"));
        View terms = info.findViewById(R.id.prod_info_layout_nper);
        terms.performClick();
        ShadowDialog.getLatestDialog().dismiss();
        // The server offers fewer terms now; choosing 64G loads the phone again.
        Field field = StubServer.class.getDeclaredField("catalog");
        field.setAccessible(true);
        JsonObject phone = ((Catalog) field.get(server)).get("appserver").getAsJsonArray("products").get(0).getAsJsonObject();
        JsonArray npers = phone.getAsJsonArray("npers");
        phone.add("npers", new Gson().fromJson("[6, 12]", JsonArray.class));
        try {
            ((RadioGroup) info.findViewById(R.id.prod_info_layout_memory)).getChildAt(0).performClick();
            waitFor("64G loaded", () -> amount.getText().toString().contains("2400"));
            terms.performClick();
            ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(2, list.getCount());
            assertEquals("12期", list.getItemAtPosition(1));
        } finally {
            phone.add("npers", npers);
        }
    }

    @Test
    public void anAgreementRowOpensItsAgreement() {
        ProdItem course = new ProdItem();
        course.setProdId("COM011");
        AgreementAcitivity apply = Robolectric.buildActivity(AgreementAcitivity.class,
                new Intent().putExtra("prodItem", course)).setup().get();
        apply.findViewById(R.id.agreement_layout_ll3).performClick();
        Intent details = shadowOf(apply).getNextStartedActivity();
        assertEquals(AgreementDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("agreement", 0));
    }

    @Test
    public void aSignedAgreementOpensOnAPhoneWithoutAMobileRadio() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        UserBillListModel bill = new UserBillListModel();
        bill.setBillId("B0001");
        bill.setOrderType("PROD10001");
        bill.setStatus("2");
        UserordsDetailsActivity details = Robolectric.buildActivity(UserordsDetailsActivity.class,
                new Intent().putExtra("info", bill)).setup().get();
        details.findViewById(R.id.userords_layout_details_text3).performClick();
        assertEquals(3, shadowOf(details).getNextStartedActivity().getIntExtra("agreement", 0));
    }
}
