/*
 * Tests the Mine tab of the home screen for an unverified and a verified user. The mine helper
 * opens the tab and waits for the verification label and for InfoJobs.waiting to clear. The
 * started helper pops the next launched class name. The verified test runs in order: the identity
 * entry, the custody dialog, opening the account, then after pause and resume the custody, cards,
 * other-info and media entries.
 */
package com.lorrinex.staging.ui.home.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.ui.certify.SelfCertificationInfoActivity;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.ui.personalInfo.IDCardDisplayAct;
import com.lorrinex.staging.ui.personalInfo.PersonalInfoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import stubserver.Store;

/**
 * The Mine tab shows who is logged in and whether the ID card is verified; the identity
 * entry opens the scan or the card, and the card and other-info entries wait for the ID card; the
 * cards ask to open the custody account first, whose page the custody entry then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSelfJobTest {

    /**
     * The tab is clicked before any text is read. Waiting on the given label shows the
     * certification state has loaded, not just the page.
     */
    private static ActivityController<HomeActivity> mine(String verified) throws Exception {
        ActivityController<HomeActivity> mine = Robolectric.buildActivity(HomeActivity.class).setup();
        mine.get().findViewById(R.id.rb_tab_mine).performClick();
        View root = mine.get().getWindow().getDecorView();
        AppRun.until("the Mine page shown", () -> InfoJobs.texts(root).contains(verified) && !InfoJobs.waiting());
        return mine;
    }

    /**
     * Each call consumes the next started intent, so consecutive calls see successive launches. It
     * returns null when nothing was started.
     */
    private static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void aNewUserIsSentToTheIdCardScan() throws Exception {
        AppRun.begin();
        InfoJobs.logIn("13900001301");

        HomeActivity home = mine("未认证").get();
        AppRun.until("the phone shown", () -> InfoJobs.texts(home.getWindow().getDecorView()).contains("139****1301"));

        // The page shows nothing when the certification list arrives: the user taps until it answers.
        AppRun.until("the cards ask for the ID card", () -> {
            // The tap sits inside the condition, so it is repeated on every check until the toast
            // asking for the ID card appears.
            home.findViewById(R.id.menu_bank_card).performClick();
            return "请先完善身份认证信息".equals(ShadowToast.getTextOfLatestToast());
        });
        // With no ID card, the identity entry starts the personal-info screen.
        home.findViewById(R.id.menu_identify).performClick();
        assertEquals(PersonalInfoAct.class.getName(), started());
    }

    @Test
    public void aVerifiedUserSeesTheirCardsAndOtherInfo() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13900001302");
        user.identity = new Store.Identity();
        user.identity.idName = "李四";
        user.identity.idNum = "440304199501010069";

        ActivityController<HomeActivity> mine = mine("已认证");
        HomeActivity home = mine.get();
        View root = home.getWindow().getDecorView();
        AppRun.until("the name shown", () -> InfoJobs.texts(root).contains("李四"));

        home.findViewById(R.id.menu_identify).performClick();
        // For a verified user, the identity entry opens the card display instead.
        assertEquals(IDCardDisplayAct.class.getName(), started());
        // Without a custody account its entry is hidden and the cards ask to open one first.
        AppRun.until("custody entry hidden", () -> !home.findViewById(R.id.custudy).isShown());
        home.findViewById(R.id.menu_bank_card).performClick();
        // With no custody account, the bank-card entry shows a dialog rather than starting a page.
        assertTrue(InfoJobs.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("存管账户签约提示"));
        assertTrue(InfoJobs.openCustodyAccount("开通存管户").contains("存管账户：已开通并签约"));

        // Back on Mine the custody entry shows the user's custody page, and the cards open it too.
        mine.pause().resume();
        // After the pause and resume, the entry must be visible and InfoJobs.waiting false before
        // it is tapped.
        AppRun.until("custody entry shown", () -> home.findViewById(R.id.custudy).isShown() && !InfoJobs.waiting());
        home.findViewById(R.id.custudy).performClick();
        Intent custody = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewWebPageActivity.class.getName(), custody.getComponent().getClassName());
        // The custody address is fetched through Borrowers.fetch and decoded as UTF-8, so the
        // title and signing status are checked in the served HTML.
        String page = new String(Borrowers.fetch(custody.getStringExtra("extra_load_url")), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<title>我的存管账户</title>") && page.contains("存管账户：已开通并签约"));
        home.findViewById(R.id.menu_bank_card).performClick();
        Intent cards = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewWebPageActivity.class.getName(), cards.getComponent().getClassName());
        // Now that the account exists, the cards entry starts a web page on the card-management
        // address instead of showing the dialog.
        assertTrue(cards.getStringExtra("extra_load_url").contains("userBackCardController/manager"));
        home.findViewById(R.id.menu_other).performClick();
        assertEquals(SelfCertificationInfoActivity.class.getName(), started());
        home.findViewById(R.id.self_video_info).performClick();
        Intent media = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPageAct.class.getName(), media.getComponent().getClassName());
        // The media entry's target is checked only through the extras' string form.
        assertTrue(media.getExtras().toString().contains("material/goMaterialPage"));
    }
}
