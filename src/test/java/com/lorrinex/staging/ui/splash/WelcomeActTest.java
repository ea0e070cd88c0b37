package com.lorrinex.staging.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.ActLoginBinding;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.ui.home.home.HomeFragment;
import com.lorrinex.staging.ui.home.home.adapter.holder.LearnLoanOrderHolder;
import com.lorrinex.staging.ui.home.order.HomeOrderFragment;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.widget.ADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import stubserver.Catalog;
import stubserver.StubServer;
import stubserver.Store;

/**
 * The start as a user makes it: the splash checks the version, fetches ads and orders, then home
 * (whose cash card opens the server's page on the cash loan).
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private WelcomeAct launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, WelcomeAct.class);
        return Robolectric.buildActivity(WelcomeAct.class, main).setup().get();
    }

    /** Passes over what the app asked of the system (permission requests) to the next screen. */
    private Intent peekScreen() {
        Intent intent;
        while ((intent = shadowOf(app).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(app).getNextStartedActivity();
        }
        return intent;
    }

    private HomeActivity home(WelcomeAct splash) throws InterruptedException {
        AppRun.until("the splash moves on", () -> splash.isFinishing() && peekScreen() != null);
        return AppRun.next(HomeActivity.class);
    }

    private Fragment page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /** A cash loan of 3000 paid out now, in three monthly periods. */
    private static Store.Loan paidOutLoan(Store store) {
        Store.Loan loan = new Store.Loan();
        loan.id = "L" + store.nextId();
        loan.loanCode = "LN" + loan.id;
        loan.businessType = "1";
        loan.bpcId = "cash";
        loan.planName = "借点花";
        loan.cName = "借点花";
        loan.money = 3000;
        loan.nper = 3;
        loan.rate = 0.02;
        loan.state = "3";
        loan.createdAt = store.now();
        loan.loanTime = loan.createdAt;
        for (int n = 1; n <= 3; n++) {
            Store.Period period = new Store.Period();
            period.n = n;
            period.due = loan.loanTime + n * TimeUnit.DAYS.toMillis(30);
            period.amount = 1060;
            period.principal = 1000;
            period.interest = 60;
            loan.periods.add(period);
        }
        return loan;
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void loggedOutTheSplashShowsHomeWithTheServersBannersAndPopUp() throws Exception {
        AppRun.begin();
        HomeActivity home = home(launch());

        HomeFragment tab = (HomeFragment) page(home, HomeFragment.class);
        // One indicator dot per banner the server sent.
        AppRun.until("the two banners of the server shown",
                () -> ((ViewGroup) tab.cycleViewPager.getChildAt(1)).getChildCount() == 2);
        RecyclerView cards = (RecyclerView) tab.provideFragmentHomeBinding().recyclerView.getRefreshableView();
        assertEquals("banner, learn loan and personal loan cards", 3, cards.getAdapter().getItemCount());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue("the server's pop-up ad shows on home", popup instanceof ADView && popup.isShowing());
        // The cash card opens the server's page on the cash loan (the home notice's link).
        AppRun.until("the home notice read",
                () -> !PreferenceStore.getDefault().getString("main_img_place", "").isEmpty());
        cards.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(NewWebPageActivity.class.getName(), peekScreen().getComponent().getClassName());
        String url = shadowOf(app).getNextStartedActivity().getStringExtra("extra_load_url");
        String page = new String(Borrowers.fetch(url), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<title>借点花</title>")
                && page.contains("<td>6期</td><td>1.50%</td><td>181.68</td>"));

        ((RadioButton) home.findViewById(R.id.rb_tab_order)).performClick();
        assertNotNull(peekScreen());
        AppRun.next(LoginAct.class);
    }

    @Test
    public void homeWithoutBannersStillShowsItsCards() throws Exception {
        StubServer server = AppRun.begin();
        // No banners in the server's data for this test only.
        Field field = StubServer.class.getDeclaredField("catalog");
        field.setAccessible(true);
        JsonObject data = ((Catalog) field.get(server)).get("app");
        JsonArray banners = data.getAsJsonArray("banners");
        data.add("banners", new JsonArray());
        try {
            HomeActivity home = home(launch());
            HomeFragment tab = (HomeFragment) page(home, HomeFragment.class);
            RecyclerView cards = (RecyclerView) tab.provideFragmentHomeBinding().recyclerView.getRefreshableView();
            AppRun.until("the cards shown", () -> cards.getAdapter().getItemCount() == 3);
            long settled = System.currentTimeMillis() + 2000;
            AppRun.until("the banner answer handled", () -> System.currentTimeMillis() > settled);
            assertFalse(home.isFinishing());
        } finally {
            data.add("banners", banners);
        }
    }

    @Test
    public void afterLoggingInTheNextStartFetchesTheOrdersForHome() throws Exception {
        StubServer server = AppRun.begin();
        server.store().addUser("13912345678", Md5Utils.md5("secret88"), null);
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ActLoginBinding form = DataBindingUtil.findBinding(login.findViewById(R.id.pwdLayout));
        form.accountEdit.setText("13912345678");
        form.passWordEdit.setText("secret88");
        form.loginButton.performClick();
        AppRun.until("logged in", () -> login.isFinishing());
        assertTrue(StagingApplication.from(app).isLoggedIn());
        AppRun.next(HomeActivity.class);

        // A loan paid out since: the splash of the next start finds it in repayment.
        server.store().user("13912345678").loans.add(paidOutLoan(server.store()));

        // The user starts the app again: the session saved by the log-in is used.
        HomeActivity home = home(launch());
        TextView orderTab = (TextView) home.findViewById(R.id.rb_tab_order);
        assertEquals("还款", orderTab.getText().toString());
        orderTab.performClick();
        assertNull("no log-in asked", peekScreen());
        assertTrue(page(home, HomeOrderFragment.class).getUserVisibleHint());
    }

    @Test
    public void anUpdateTheServerAnnouncesShowsItsDialog() throws Exception {
        StubServer server = AppRun.begin();
        // A newer version in the server's data for this test only (StubServer has no accessor for it).
        Field field = StubServer.class.getDeclaredField("catalog");
        field.setAccessible(true);
        JsonObject version = ((Catalog) field.get(server)).get("app").getAsJsonObject("version");
        int latest = version.get("versionCode").getAsInt();
        version.addProperty("versionCode", latest + 1);
        try {
            WelcomeAct splash = launch();
            AppRun.until("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(version.get("message").getAsString(),
                    ((TextView) dialog.findViewById(R.id.content)).getText().toString());
            assertFalse(splash.isFinishing());

            // The server lets this version be skipped: the start goes on to home.
            dialog.findViewById(R.id.cancel).performClick();
            home(splash);
        } finally {
            version.addProperty("versionCode", latest);
        }
    }

    @Test
    public void aRequiredUpdateWhoseDownloadFailsStillGoesOnToHome() throws Exception {
        StubServer server = AppRun.begin();
        Field field = StubServer.class.getDeclaredField("catalog");
        field.setAccessible(true);
        JsonObject version = ((Catalog) field.get(server)).get("app").getAsJsonObject("version");
        int latest = version.get("versionCode").getAsInt();
        boolean canSkip = version.get("canSkip").getAsBoolean();
        version.addProperty("versionCode", latest + 1);
        version.addProperty("canSkip", false);
        try {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            WelcomeAct splash = launch();
            AppRun.until("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing());
            // The server names no download: the download fails, and the start goes on to home.
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            home(splash);
        } finally {
            version.addProperty("versionCode", latest);
            version.addProperty("canSkip", canSkip);
        }
    }

    @Test
    public void anOrderCardOpensItsPageWithTheSessionOfTheTap() throws Exception {
        AppRun.begin();
        PreferenceStore.getDefault().putString("jumpHtUrl", "https://" + AppRun.server().godMode() + "/order");
        LearnLoanOrderHolder card = new LearnLoanOrderHolder(app, new FrameLayout(app), 0, null);
        LoanInfoList order = new LoanInfoList();
        order.setId("L1");
        order.setRetStatus("1");
        card.update(order);
        // The user logs in after the card was made.
        PreferenceStore.getDefault().putString("login_phone", "13800003901");
        PreferenceStore.getDefault().putString("token", "T-now");
        card.itemView.performClick();
        String url = shadowOf(app).getNextStartedActivity().getStringExtra("extra_load_url");
        assertTrue(url, url.contains("?loginPhone=13800003901&token=T-now&"));
    }
}
