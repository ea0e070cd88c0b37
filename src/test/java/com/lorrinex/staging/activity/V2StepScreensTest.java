package com.lorrinex.staging.activity;

import static com.lorrinex.staging.V2Screens.post;
import static com.lorrinex.staging.V2Screens.started;
import static com.lorrinex.staging.V2Screens.type;
import static com.lorrinex.staging.V2Screens.waitFor;
import static com.lorrinex.staging.V2Screens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.V2Screens;
import com.lorrinex.staging.dialog.CityPickerDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * The application steps (staging/activity): the organisation's referral code leads to its courses,
 * the identity step is saved and counts on the "mine" page.
 */
@RunWith(RobolectricTestRunner.class)
public class V2StepScreensTest {

    private final String phone = V2Screens.newPhone();
    private StubServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = V2Screens.start();
        token = V2Screens.logIn(server, phone, "abc123", "1");
    }

    @Test
    public void theReferralCodeLeadsToTheOrganisationsCourses() throws Exception {
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        type(invite, R.id.lb_recommend_code, "NOSUCH1");
        invite.findViewById(R.id.lb_btn_affirm_recommendcode).performClick();
        waitForToast("机构码不存在");
        type(invite, R.id.lb_recommend_code, "XD20161");
        invite.findViewById(R.id.lb_btn_affirm_recommendcode).performClick();
        waitFor("code saved", invite::isFinishing);
        assertEquals(CourseSelectActivity.class.getName(), started(invite));
        assertEquals("XD20161", post(server, token, phone, "user/queryUserInfo").get("orgCode").getAsString());

        CourseSelectActivity courses = Robolectric.buildActivity(CourseSelectActivity.class).setup().get();
        ListView list = (ListView) courses.findViewById(R.id.lb_list);
        waitFor("courses shown", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("星光职业培训学校", ((TextView) courses.findViewById(R.id.lb_tv_name)).getText().toString());
    }

    @Test
    public void theSavedIdentityCountsOnTheMinePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IDentityAuthenticationActivity.class)
                .putExtra("MY_ACTIVITY", true);
        IDentityAuthenticationActivity identity = Robolectric.buildActivity(IDentityAuthenticationActivity.class, intent)
                .setup().get();
        View save = identity.findViewById(R.id.lb_btn_save);
        waitFor("identity read", () -> save.getVisibility() == View.VISIBLE);
        type(identity, R.id.lb_et_name, "张三");
        type(identity, R.id.lb_et_IDCardNo, "440304199501010026");
        identity.findViewById(R.id.lb_et_certificate_area).performClick();
        V2Screens.choose(identity, CityPickerDialogActivity.class, picker -> {
            picker.setResult(200, new Intent().putExtra("PROVICE", "广东省").putExtra("CITY", "深圳市")
                    .putExtra("DISTRICT", "福田区"));
            picker.finish();
        });
        identity.findViewById(R.id.lb_et_dwell_area).performClick();
        V2Screens.choose(identity, CityPickerDialogActivity.class, picker -> {
            picker.setResult(200, new Intent().putExtra("PROVICE", "广东省").putExtra("CITY", "深圳市")
                    .putExtra("DISTRICT", "南山区"));
            picker.finish();
        });
        type(identity, R.id.lb_certificate_address, "深南大道1号");
        type(identity, R.id.lb_et_specific_address, "科技园2号");
        save.performClick();
        waitFor("identity saved", identity::isFinishing);
        assertEquals("广东省深圳市南山区", post(server, token, phone, "user/getIndeInfo").get("nowResidence").getAsString());

        MyActivity mine = Robolectric.buildActivity(MyActivity.class).setup().get();
        TextView percentage = (TextView) mine.findViewById(R.id.lb_percentage);
        waitFor("20% complete", () -> "20%".equals(percentage.getText().toString()));
        assertEquals("张三", V2Screens.prefs().getStirng("real_name", ""));
    }

    private static Object read(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void submittingWithTheIdentityMissingLeadsToItAndSendsNoOrder() throws Exception {
        post(server, token, phone, "org/saveRecoCode", "recoCode", "XD20161");
        V2Screens.prefs().putStirng("org_code", "XD20161");
        V2Screens.prefs().putStirng("product_code", "XD01");
        V2Screens.prefs().putStirng("fist_amt", "6000");
        MySignActivity sign = Robolectric.buildActivity(MySignActivity.class).setup().get();
        Dialog started = ShadowDialog.getLatestDialog();
        waitFor("status read", () -> !started.isShowing() && started(sign) != null);
        shadowOf(sign).getNextStartedActivity();
        Field type = MySignActivity.class.getDeclaredField("JGM");
        type.setAccessible(true);
        waitFor("organisation type read", () -> "XD".equals(read(type, sign)));
        sign.findViewById(R.id.lb_mysign_back).performClick();
        Dialog submitted = ShadowDialog.getLatestDialog();
        waitFor("status read again", () -> !submitted.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(IDentityAuthenticationActivity.class.getName(), started(sign));
        assertFalse("order sent", ShadowToast.showedToast("您的资料不符合该业务的申请条件"));
    }

    @Test
    public void theRepayPlanShowsTheOrderItReads() throws Exception {
        post(server, token, phone, "org/saveRecoCode", "recoCode", "XD20161");
        post(server, token, phone, "user/saveIdeInfo", "idName", "李四", "idNum", "110101199003074514");
        post(server, token, phone, "user/saveStuInfo", "schName", "示例大学", "degree", "3", "joinTime", "2015-09-01");
        post(server, token, phone, "user/saveLinkInfo", "name1", "李一", "phone1", "13800001701", "name2", "李二",
                "phone2", "13800001702", "name3", "李三", "phone3", "13800001703");
        post(server, token, phone, "user/saveotherInfo", "qq", "123456");
        post(server, token, phone, "user/saveBankInfo", "cardNo", "6222020200000000001", "bankName", "ICBC",
                "cardProv", "北京市", "cardCity", "北京市");
        assertEquals("000", post(server, token, phone, "order/insloanOrder", "prodCode", "XD01", "firstAmt", "6000")
                .get("respCode").getAsString());

        RepayPlanActivity plan = Robolectric.buildActivity(RepayPlanActivity.class).setup().get();
        ListView periods = (ListView) plan.findViewById(R.id.lb_repay_listview);
        waitFor("plan shown", () -> periods.getAdapter() != null);
        assertEquals("6000元", ((TextView) plan.findViewById(R.id.lb_tv_repay_tuition)).getText().toString());
        assertEquals("还款中   第1期", ((TextView) plan.findViewById(R.id.lb_tv_expect)).getText().toString());
    }

    @Test
    public void backAfterTheContactsFailedToLoadLeavesTheScreen() throws Exception {
        V2Screens.prefs().putStirng("GOD_MODE", "127.0.0.1:1"); // no server answers
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactsActivity.class)
                .putExtra("MY_ACTIVITY", true);
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("load failed", () -> !loading.isShowing());
        contacts.findViewById(R.id.lb_mBack).performClick();
        assertTrue(contacts.isFinishing());
    }

    @Test
    public void backAfterTheStudentInfoFailedToLoadLeavesTheScreen() throws Exception {
        V2Screens.prefs().putStirng("GOD_MODE", "127.0.0.1:1"); // no server answers
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XueXiAuthenticationActivity.class)
                .putExtra("MY_ACTIVITY", true);
        XueXiAuthenticationActivity student = Robolectric.buildActivity(XueXiAuthenticationActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("load failed", () -> !loading.isShowing());
        student.findViewById(R.id.lb_mBack).performClick();
        assertTrue(student.isFinishing());
    }

    @Test
    public void backAfterTheOrganisationTypeFailedToLoadLeavesTheSignScreen() throws Exception {
        V2Screens.prefs().putStirng("GOD_MODE", "127.0.0.1:1"); // no server answers
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySignActivity.class)
                .putExtra("MY_ACTIVITY", true);
        MySignActivity sign = Robolectric.buildActivity(MySignActivity.class, intent).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("load failed", () -> !loading.isShowing());
        sign.findViewById(R.id.lb_mBack).performClick();
        assertTrue(sign.isFinishing());
    }
}
