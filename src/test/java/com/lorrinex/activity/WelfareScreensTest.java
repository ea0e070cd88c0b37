/*
 * Checks the red-packet screens and the feedback screens against a fresh stub server per test,
 * using a user who is logged in but has no reviewed data. robIntent reaches the packet screen the
 * way a user would, through the welfare screen's button. Each test then confirms the result
 * through the server or through a second screen.
 */
package com.lorrinex.activity;

import static com.lorrinex.activity.V1Server.post;
import static com.lorrinex.activity.V1Server.waitFor;
import static com.lorrinex.activity.V1Server.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Red packets (MyWelfareActivity, RobWelfareActivity) and feedback (OpinionActivity, OpinionItemActivity). */
@RunWith(RobolectricTestRunner.class)
public class WelfareScreensTest {

    private static final String PHONE = "13800001505";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = V1Server.start();
        // Only logIn, not approvedUser, so the user has a session and nothing more.
        V1Server.logIn(server, PHONE, "abc123");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent robIntent() throws Exception {
        MyWelfareActivity mine = Robolectric.buildActivity(MyWelfareActivity.class).setup().get();
        mine.findViewById(R.id.my_welfare_layout_submit).performClick();
        // The intent is started after a background request, so it is peeked until present;
        // getNextStartedActivity below then takes it off the queue.
        waitFor("activity opened", () -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent rob = shadowOf(mine).getNextStartedActivity();
        assertEquals(RobWelfareActivity.class.getName(), rob.getComponent().getClassName());
        return rob;
    }

    @Test
    public void takeOnePacketPerActivity() throws Exception {
        RobWelfareActivity rob = Robolectric.buildActivity(RobWelfareActivity.class, robIntent()).setup().get();
        rob.findViewById(R.id.rob_welfare_layout_submit).performClick();
        // Success is read from the server: the poll ends once redpacklist with these filters
        // answers respCode "00".
        waitFor("packet taken", () -> {
            try {
                return post(server, "redpacklist", "userName", PHONE, "token", StagingManager.getToken(),
                        "userPackId", "", "page", "1", "packStatus", "5", "prodType", "PROD10002")
                        .get("respCode").getAsString().equals("00");
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions, so a failed request is rethrown
                // unchecked, which ends the wait.
                throw new IllegalStateException(e);
            }
        });

        MyWelfareActivity mine = Robolectric.buildActivity(MyWelfareActivity.class).setup().get();
        TextView balance = (TextView) mine.findViewById(R.id.my_welfare_layout_redBalance);
        // A new welfare screen is built so that the balance comes from a fresh request made after
        // the packet was taken.
        waitFor("balance shown", () -> balance.getText().toString().equals("10.00学币"));

        RobWelfareActivity again = Robolectric.buildActivity(RobWelfareActivity.class, robIntent()).setup().get();
        // A second visit by the same path must show the take button disabled, since only one
        // packet is allowed per activity.
        assertFalse(again.findViewById(R.id.rob_welfare_layout_submit).isEnabled());
    }

    @Test
    public void giveFeedbackAndSeeItListed() throws Exception {
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        ((EditText) opinion.findViewById(R.id.opinion_layout_ed)).setText("还款提醒再早一点");
        opinion.findViewById(R.id.opinion_layout_submit).performClick();
        waitForToast("提交成功");

        OpinionItemActivity list = Robolectric.buildActivity(OpinionItemActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.opinion_list_layout_list);
        // The adapter is set only after the list loads, so it is checked for null before its count
        // is read.
        waitFor("feedback listed", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
    }
}
