/*
 * Covers the certification centre for the cash loan and the education loan, seeding the Store.User
 * record directly instead of walking each input screen. The open helpers build the activity from
 * an intent and wait until a named button appears. They then accept the agreement dialog, except
 * on the first education page. The tests check the empty state, the two-page education flow
 * handing RESULT_OK back to its first page, and the cash flow into the credit result screen.
 */
package com.lorrinex.staging.ui.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * The certification centre of the cash loan lists what the user still has to give; once
 * the required items are saved, "立即取现" has the credit line calculated and the result shown. The
 * education loan asks its items on two pages and assesses the credit after the second.
 */
@Config(qualifiers = "h4000dp")
@RunWith(RobolectricTestRunner.class)
public class InfoCertificationJobTest {

    /**
     * Opens the cash-loan variant, whose ready button reads 立即取现, so the shared helper also
     * accepts the agreement dialog.
     */
    private static InfoCertificationActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoCertificationActivity.class)
                .putExtra(InfoCertificationActivity.VERIFY_TYPE, InfoCertificationActivity.TYPE_JDH);
        return open(intent, "立即取现");
    }

    /** Opens the page, waits for its button and accepts the loan agreement the last page asks for once. */
    private static InfoCertificationActivity open(Intent intent, String button) throws Exception {
        InfoCertificationActivity activity = Robolectric.buildActivity(InfoCertificationActivity.class, intent)
                .setup().get();
        View root = activity.getWindow().getDecorView();
        AppRun.until("the items shown", () -> InfoJobs.texts(root).contains(button));
        // The first education page shows 下一步 and has no agreement to accept, so it returns early.
        // For any other button, the latest dialog is taken to be the agreement.
        if (button.equals("下一步")) {
            return activity;
        }
        // The loan agreement is accepted once, on the first visit.
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.check_img).performClick();
        agreement.findViewById(R.id.btn_commit).performClick();
        return activity;
    }

    @Test
    public void theIdCardComesFirst() throws Exception {
        AppRun.begin();
        InfoJobs.logIn("13900001901");

        View root = open().getWindow().getDecorView();

        // A fresh user has nothing saved, so progress reads 0% and the cash button stays disabled.
        assertTrue(InfoJobs.texts(root).contains("0%"));
        assertFalse(InfoJobs.find(root, "立即取现").isEnabled());
        // The address item is locked until the ID card is given, so tapping it only toasts. The ID
        // item instead starts the basic-info input in its ID-card mode.
        InfoJobs.tap(root, "居住地址");
        assertEquals("请先完善身份证信息", ShadowToast.getTextOfLatestToast());
        InfoJobs.tap(root, "身份认证");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BasicInfoInputAct.class.getName(), next.getComponent().getClassName());
        assertEquals(BasicInfoInputAct.TYPE_ID_CARD, next.getIntExtra(BasicInfoInputAct.KEY_TYPE, -1));
    }

    /**
     * Writes straight into the Store.User record so the centre finds every required item present
     * without visiting their screens. The contact and card objects are left empty, so only their
     * presence is given.
     */
    private static Store.User withRequiredItems(String phone) throws Exception {
        Store.User user = InfoJobs.logIn(phone);
        user.identity = new Store.Identity();
        user.identity.idName = "张三";
        user.identity.idNum = "440304199501010026";
        user.address = "深南大道1号";
        user.familyContact = new Store.Contact();
        user.emergencyContacts.add(new Store.Contact());
        user.cards.add(new Store.Card());
        user.livingPhotos.add("living.jpg");
        return user;
    }

    @Test
    public void theEducationLoanAsksTwoPagesThenAssessesCredit() throws Exception {
        AppRun.begin();
        Store.User user = withRequiredItems("13900001903");
        user.eduCode = "2";

        InfoCertificationActivity first = open(new Intent(RuntimeEnvironment.getApplication(), InfoCertificationActivity.class)
                .putExtra(InfoCertificationActivity.VERIFY_TYPE, InfoCertificationActivity.TYPE_LEARN), "下一步");
        assertTrue(InfoJobs.texts(first.getWindow().getDecorView()).contains("学历信息"));
        InfoJobs.tap(first.getWindow().getDecorView(), "下一步");
        // The second page is started for a result. Its intent is reused both to open that page and
        // to deliver the result back to the first page.
        Intent page2 = shadowOf(first).getNextStartedActivityForResult().intent;

        InfoCertificationActivity second = open(page2, "继续分期");
        assertTrue(InfoJobs.texts(second.getWindow().getDecorView()).contains("活体识别"));
        InfoJobs.tap(second.getWindow().getDecorView(), "继续分期");
        AppRun.until("the credit assessed", second::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertNotNull(user.credit);
        // Feeding RESULT_OK back makes the first page finish as well, so both pages close once the
        // credit is assessed.
        shadowOf(first).receiveResult(page2, Activity.RESULT_OK, null);
        assertTrue(first.isFinishing());
    }

    @Test
    public void theRequiredItemsGiveACreditLine() throws Exception {
        AppRun.begin();
        Store.User user = withRequiredItems("13900001902");
        user.qq = "10001";

        InfoCertificationActivity centre = open();
        InfoJobs.tap(centre.getWindow().getDecorView(), "立即取现");
        AppRun.until("the credit calculated", centre::isFinishing);
        assertTrue(user.credit != null);

        // The centre finishing and the credit existing come first. The result screen's texts are
        // then waited for rather than read at once.
        JDHCreditResultActivity result = AppRun.next(JDHCreditResultActivity.class);
        View resultRoot = result.getWindow().getDecorView();
        AppRun.until("the credit line shown", () -> InfoJobs.texts(resultRoot).containsAll(java.util.Arrays.asList("恭喜，您的额度为3500元", "额度计算成功")));
        // The shown 3500 must match the value saved in the record, and 去申请 then moves on to the
        // cash-loan screen.
        assertEquals(3500, user.credit.takeCashTotal);
        InfoJobs.tap(resultRoot, "去申请");
        assertNotNull(AppRun.next(PettyLoanAct.class));
    }
}
