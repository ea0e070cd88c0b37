/*
 * Robolectric tests of the version 3 screens, each beginning with AppRun.begin() and its own phone
 * so users never clash across tests. The screens' requests go to the shared server, and the tests
 * wait on the main looper with AppRun.until for the shown texts to change. Screens started for a
 * result are run here and their result handed back with receiveResult, as in the face check; pages
 * that a web view would load are fetched from the URL it was given. Every row of a long list lays
 * out because of the tall screen set on the class.
 */
package com.lorrinex.staging.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.Shown;
import com.lorrinex.staging.act.me.InformationAct;
import com.lorrinex.staging.act.me.LimitAct;
import com.lorrinex.staging.act.staging.AuditDataAuthorizeAct;
import com.lorrinex.staging.act.staging.CommoditiesAct;
import com.lorrinex.staging.act.staging.ContactsAuthorizeAct;
import com.lorrinex.staging.act.staging.CountingAct;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.service.ActionServiceJobTest;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.account.register.RegisterAct;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.sensetime.liveness.motion.MotionLivenessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import stubserver.Store;

/**
 * The earlier version 3 screens (act/): the guide, the profile and its log-out, the face check of
 * the limit screen, the quota after "calculating", the organisation's commodities, and the two
 * authorisation screens that lead to the calculation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class ActScreensTest {

    @Test
    public void theGuideOpensLogInAndRegistration() throws Exception {
        AppRun.begin();
        GuideAct guideAct = Robolectric.buildActivity(GuideAct.class).setup().get();
        View guide = guideAct.getWindow().getDecorView();
        InfoJobs.tap(guide, "登录");
        AppRun.next(LoginAct.class);
        // The guide stays open after the login tap, so its same tree is tapped again for
        // registration.
        InfoJobs.tap(guide, "注册");
        RegisterAct register = AppRun.next(RegisterAct.class);
        assertEquals("GuideAct", register.getIntent().getStringExtra("who"));
        // Signed up, the register screen answers RESULT_OK (RegisterActTest) and the guide closes.
        shadowOf(guideAct).receiveResult(register.getIntent(), Activity.RESULT_OK, null);
        assertTrue(guideAct.isFinishing());
    }

    @Test
    public void theProfileShowsNameMaskedIdAndCardAndLogsOut() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13600022021");

        InformationAct profile = Robolectric.buildActivity(InformationAct.class).setup().get();
        View root = profile.getWindow().getDecorView();
        String idNum = user.identity.idNum;
        String card = user.cards.get(0).cardNo;
        // An 11-digit phone "12345678901" is shown as "123****8901": the first three digits,
        // stars, then from index 7 on; the ID keeps its last four, the card its first and last
        // four.
        AppRun.until("name, ID and card shown", () -> InfoJobs.texts(root).containsAll(Arrays.asList(
                user.identity.idName, "****" + idNum.substring(idNum.length() - 4),
                card.substring(0, 4) + "****" + card.substring(card.length() - 4),
                user.phone.substring(0, 3) + "****" + user.phone.substring(7))));

        InfoJobs.tap(root, "退出登录");
        AppRun.next(GuideAct.class);
        assertTrue(profile.isFinishing());
        // Logging out removes the token from the default preferences, not only the screen.
        assertNull(PreferenceStore.getDefault().getString("token", null));
    }

    @Test
    public void theFaceCheckOfTheLimitScreenCounts() throws Exception {
        AppRun.begin();
        // A user with an ID card who has not passed a face check yet.
        Store.User user = Borrowers.certified("13600022031");
        // Emptying the stored face pictures makes the limit screen report the check as not done.
        user.livingPhotos.clear();
        // Granting both permissions up front lets the tap start the liveness screen directly, with
        // no permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        LimitAct limit = Robolectric.buildActivity(LimitAct.class).setup().get();
        TextView face = limit.findViewById(R.id.tv_limit_huoti_accredit);
        AppRun.until("face check not done", () -> "未授权".contentEquals(face.getText()));
        InfoJobs.tap(limit.getWindow().getDecorView(), "人脸识别");
        Intent check = shadowOf(limit).getNextStartedActivityForResult().intent;
        assertEquals(MotionLivenessActivity.class.getName(), check.getComponent().getClassName());
        // The liveness screen (the SDK stand-in) passes with the face picture it took.
        check.putExtra("com.sensetime.liveness.image0", Files.readAllBytes(Paths.get(InfoJobs.picture("face0.jpg"))));
        MotionLivenessActivity liveness = Robolectric.buildActivity(MotionLivenessActivity.class, check).setup().get();
        // Only the result code is passed back; the picture travels in the request intent, not in
        // the result.
        shadowOf(limit).receiveResult(check, shadowOf(liveness).getResultCode(), null);

        AppRun.until("face check counted", () -> "已授权".contentEquals(face.getText()));
        assertEquals("人脸识别成功", ShadowToast.getTextOfLatestToast());
        // Exactly one picture reaches the server, so the check was uploaded once.
        assertEquals(1, user.livingPhotos.size());
    }

    @Test
    public void theFaceCheckWaitsForTheCamera() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13600022032");
        user.livingPhotos.clear();

        LimitAct limit = Robolectric.buildActivity(LimitAct.class).setup().get();
        TextView face = limit.findViewById(R.id.tv_limit_huoti_accredit);
        AppRun.until("face check not done", () -> "未授权".contentEquals(face.getText()));
        InfoJobs.tap(limit.getWindow().getDecorView(), "人脸识别");
        // Asked for storage and the camera, the user allows storage and refuses the camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(limit).getLastRequestedPermission();
        // Robolectric starts the permission request as an activity for result; taking it out means
        // the later null check sees only what follows the answer.
        shadowOf(limit).getNextStartedActivityForResult(); // the permission dialog
        int[] answers = new int[asked.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            // Each permission asked is granted except the camera, whatever order the screen asked
            // in.
            answers[i] = Manifest.permission.CAMERA.equals(asked.requestedPermissions[i])
                    ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
        }
        // The answer goes straight to the screen's callback, as the system would deliver it.
        limit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);

        assertNull(shadowOf(limit).getNextStartedActivityForResult());
        assertEquals(limit.getString(R.string.txt_error_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calculatingShowsTheUsersQuota() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13600022041");

        CountingAct counting = Robolectric.buildActivity(CountingAct.class).setup().get();
        InfoJobs.tap(counting.getWindow().getDecorView(), "提交");
        WebPageAct page = InfoJobs.opened(WebPageAct.class);
        assertTrue(counting.isFinishing());
        // The web view does not run, so the quota page is fetched from the URL it was told to
        // load.
        String url = shadowOf(Shown.first(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        String rating = new String(Borrowers.fetch(url), StandardCharsets.UTF_8);
        assertTrue(rating, rating.contains("现金借款额度：" + user.credit.takeCashTotal + "元"));
        assertTrue(rating, rating.contains("分期消费额度：" + user.credit.sceneConsTotal + "元"));
    }

    @Test
    public void theCommoditiesAnswerAWrongAndARightOrganisationCode() throws Exception {
        AppRun.begin();
        Borrowers.certified("13600022051");

        CommoditiesAct wrong = Robolectric.buildActivity(CommoditiesAct.class,
                new Intent().putExtra("etQRcode", "999999")).setup().get();
        // A code the server does not know gives a refusal toast and leaves the organisation name
        // empty.
        AppRun.until("code refused", () -> "机构码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) wrong.findViewById(R.id.tv_commodities_org_short_name)).getText().toString());

        CommoditiesAct right = Robolectric.buildActivity(CommoditiesAct.class,
                new Intent().putExtra("etQRcode", "100001")).setup().get();
        View root = right.getWindow().getDecorView();
        AppRun.until("organisation and commodities shown", () -> InfoJobs.texts(root).containsAll(Arrays.asList(
                "星光培训", "职业技能培训", "商家地址：上海市徐汇区示例路1号", "软件开发课程", "平面设计课程")));
        // Each row's "立即申请" applies for its commodity.
        ((View) Shown.withText(root, "平面设计课程").getParent()).findViewById(R.id.rl_commodities_item).performClick();
        AppRun.next(LoanApplyAct.class);
        // The chosen commodity's id is saved in the preferences, where the apply screen reads it.
        assertEquals("COM012", PreferenceStore.getDefault().getString("lcommodities_id", null));
    }

    @Test
    public void theAuthorisationScreensSubmitAndCalculate() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13600022061");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The contacts authority now answers from the phone book provider, so the screen has
        // contacts to report.
        Robolectric.setupContentProvider(ActionServiceJobTest.PhoneBook.class, ContactsContract.AUTHORITY);

        ContactsAuthorizeAct contacts = Robolectric.buildActivity(ContactsAuthorizeAct.class).setup().get();
        View root = contacts.getWindow().getDecorView();
        AppRun.until("contacts reported", () -> InfoJobs.texts(root).containsAll(Arrays.asList("已授权", "提交申请")));
        // The server's copy of the phone book holds two entries once the screen has reported it.
        assertEquals(2, user.phoneBook.size());
        InfoJobs.tap(root, "提交申请");
        InfoJobs.opened(CountingAct.class);
        assertTrue(contacts.isFinishing());

        AuditDataAuthorizeAct audit = Robolectric.buildActivity(AuditDataAuthorizeAct.class).setup().get();
        View form = audit.getWindow().getDecorView();
        // The audit screen also waits for its submit to become enabled, since tap fails on a
        // disabled view.
        AppRun.until("contacts authorised", () -> InfoJobs.texts(form).contains("已授权") && InfoJobs.find(form, "提交申请").isEnabled());
        InfoJobs.tap(form, "提交申请");
        InfoJobs.opened(CountingAct.class);
        assertTrue(audit.isFinishing());
    }
}
