/*
 * Walks the host screens: StartActivity first, then MainActivity's tabs, found by their labels.
 * The test waits for the home summary and checks the version through the More tab. It then returns
 * to the home tab to see the same page without duplicate schools, and finally recreates the
 * activity to count the fragments.
 */
package com.lorrinex.activity;

import static com.lorrinex.activity.V1Server.waitFor;
import static com.lorrinex.activity.V1Server.waitForToast;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrinex.fragment.HomePage;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.StubServer;

/**
 * The host: StartActivity, MainActivity with its tabs (HomePage summary and schools, More version
 * check, back to the same HomePage).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = V1Server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Searches depth-first from view for the first RadioButton whose text matches exactly. It
     * returns null when nothing matches, so a missing tab fails at the click.
     */
    private static RadioButton tab(View view, String text) {
        if (view instanceof RadioButton && text.equals(((RadioButton) view).getText().toString())) {
            return (RadioButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioButton found = tab(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeShowsTheSummaryAndMoreChecksTheVersion() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup();
        // StartActivity leaves the version code at 1.
        assertEquals(1, StagingManager.getVersionCode());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView orders = (TextView) main.findViewById(R.id.home_page_view_orders);
        // With no orders, the summary reads zero users.
        waitFor("summary shown", () -> orders.getText().toString().equals("共0位用户成功申请分期"));

        tab(main.getWindow().getDecorView(), "更多").performClick();
        main.findViewById(R.id.more_view_update).performClick();
        // The stub reports that no newer version exists.
        waitForToast("已是最新版本");

        // Back on 首页 the page is the one shown before, with each school once.
        tab(main.getWindow().getDecorView(), "首页").performClick();
        // The view is looked up again because switching tabs may have replaced it.
        TextView ordersAgain = (TextView) main.findViewById(R.id.home_page_view_orders);
        waitFor("summary shown", () -> ordersAgain.getText().toString().equals("共0位用户成功申请分期"));
        // Two schools, each listed once: coming back to the tab must not append them a second
        // time.
        assertEquals(2, ((GridView) main.findViewById(R.id.home_page_view_org_info)).getAdapter().getCount());

        // Re-created (the phone turned), there is one page per tab and only 首页 shows.
        List<Fragment> pages = controller.recreate().get().getSupportFragmentManager().getFragments();
        assertEquals(1, pages.stream().filter(page -> page instanceof HomePage).count());
        assertEquals(1, pages.stream().filter(Fragment::isVisible).count());
    }
}
