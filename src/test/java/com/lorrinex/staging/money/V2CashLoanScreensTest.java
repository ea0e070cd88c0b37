package com.lorrinex.staging.money;

import static com.lorrinex.staging.V2Screens.choose;
import static com.lorrinex.staging.V2Screens.post;
import static com.lorrinex.staging.V2Screens.started;
import static com.lorrinex.staging.V2Screens.type;
import static com.lorrinex.staging.V2Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.V2Screens;
import com.lorrinex.staging.dialog.AppleyDialogActivity;
import com.lorrinex.staging.dialog.ApplyMoneySubmitDialog;
import com.lorrinex.staging.dialog.DrawMoneyModeDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The students' cash loan (staging/money): apply for the credit, then draw on it in instalments. */
@RunWith(RobolectricTestRunner.class)
public class V2CashLoanScreensTest {

    private final String phone = V2Screens.newPhone();
    private StubServer server;
    private String token;

    @Before
    public void setUp() throws Exception {
        server = V2Screens.start();
        token = V2Screens.logIn(server, phone, "abc123", "1");
        post(server, token, phone, "user/saveIdeInfo", "idName", "李四", "idNum", "110101199003074514");
        post(server, token, phone, "user/saveStuInfo", "schName", "示例大学", "degree", "3", "joinTime", "2015-09-01");
        post(server, token, phone, "user/saveLinkInfo", "name1", "李一", "phone1", "13800001701", "name2", "李二",
                "phone2", "13800001702", "name3", "李三", "phone3", "13800001703");
        post(server, token, phone, "user/saveotherInfo", "qq", "123456");
    }

    @Test
    public void applyForTheCreditAndDrawOnItInNineMonths() throws Exception {
        post(server, token, phone, "user/saveBankInfo", "cardNo", "6222020200000000001", "bankName", "ICBC",
                "cardProv", "北京市", "cardCity", "北京市");
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class).setup().get();
        apply.findViewById(R.id.lb_et_appley_cause).performClick();
        choose(apply, AppleyDialogActivity.class, dialog -> dialog.findViewById(R.id.lb_rb_confirm).performClick());
        apply.findViewById(R.id.lb_et_appley_money).performClick();
        choose(apply, AppleyDialogActivity.class, dialog -> dialog.findViewById(R.id.lb_rb_confirm).performClick());
        assertEquals("2000", ((TextView) apply.findViewById(R.id.lb_et_appley_money)).getText().toString());
        apply.findViewById(R.id.lb_btn_appley_submit).performClick();
        waitFor("submitted", () -> ShadowDialog.getLatestDialog() instanceof ApplyMoneySubmitDialog);
        Dialog submitted = ShadowDialog.getLatestDialog();
        submitted.findViewById(R.id.lb_btn_iknow).performClick();
        assertEquals(MoneyIndentActivity.class.getName(), started(apply));

        MoneyIndentActivity indent = Robolectric.buildActivity(MoneyIndentActivity.class).setup().get();
        TextView cause = (TextView) indent.findViewById(R.id.lb_tv_money_cause);
        waitFor("application shown", () -> cause.getText().length() > 0);
        assertEquals("您因去旅游提交了2000元的借款申请", cause.getText().toString());

        AuditCompleteActivity audit = Robolectric.buildActivity(AuditCompleteActivity.class).setup().get();
        assertEquals("恭喜您获得2000元信用金额",
                ((TextView) audit.findViewById(R.id.lb_tv_audit_complete_money_message)).getText().toString());
        assertEquals("申请原因：去旅游",
                ((TextView) audit.findViewById(R.id.lb_tv_audit_complete_apply_cause)).getText().toString());
        audit.findViewById(R.id.lb_btn_audit_complete_enchashment).performClick();
        waitFor("card checked", () -> DrawMoneyModeActivity.class.getName().equals(started(audit)));

        DrawMoneyModeActivity mode = Robolectric.buildActivity(DrawMoneyModeActivity.class).setup().get();
        type(mode, R.id.lb_et_draw_money_mode_money_sum, "1500");
        mode.findViewById(R.id.lb_et_draw_money_mode_time_mode).performClick();
        choose(mode, DrawMoneyModeDialogActivity.class, dialog -> dialog.findViewById(R.id.lb_rb_confirm).performClick());
        mode.findViewById(R.id.lb_btn_draw_money_mode_next).performClick();
        assertEquals(ApplyMoneySignActivity.class.getName(), started(mode));

        ApplyMoneySignActivity sign = Robolectric.buildActivity(ApplyMoneySignActivity.class).setup().get();
        sign.findViewById(R.id.lb_apply_money_moneysign_confirm).performClick();
        waitFor("loan made", () -> MoneyIndentActivity.class.getName().equals(started(sign)));
        MoneyIndentActivity drawn = Robolectric.buildActivity(MoneyIndentActivity.class).setup().get();
        TextView drawnCause = (TextView) drawn.findViewById(R.id.lb_tv_money_cause);
        waitFor("order read", () -> drawnCause.getText().length() > 0);

        MoneyRepayPlanActivity plan = Robolectric.buildActivity(MoneyRepayPlanActivity.class).setup().get();
        assertEquals("您申请了1500元取现",
                ((TextView) plan.findViewById(R.id.lb_tv_money_repay_plan_repay_tuition)).getText().toString());
        ListView periods = (ListView) plan.findViewById(R.id.lb_money_repay_plan_repay_listview);
        waitFor("plan shown", () -> periods.getAdapter() != null);
        assertEquals(9, periods.getAdapter().getCount());
    }

    @Test
    public void theLoanScreensOpenBeforeAnApplicationIsKept() {
        AuditCompleteActivity audit = Robolectric.buildActivity(AuditCompleteActivity.class).setup().get();
        assertEquals("申请原因：",
                ((TextView) audit.findViewById(R.id.lb_tv_audit_complete_apply_cause)).getText().toString());
        AlreadyMoneyActivity already = Robolectric.buildActivity(AlreadyMoneyActivity.class).setup().get();
        assertEquals("首次还款日：&",
                ((TextView) already.findViewById(R.id.lb_tv_already_money_repayment_first)).getText().toString());
    }
}
