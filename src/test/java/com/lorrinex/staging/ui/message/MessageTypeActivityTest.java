/*
 * Delivers a push notice through JPushReceiver the way the push library would, then follows it
 * through the message screens. The notice JSON is URL-encoded and wrapped under key "a" in the
 * extras with its own message id, and the receiver stores it for the logged-in user. The category
 * list shows one row with the notice's title and a count. Its content list opens the order detail
 * for the notice's loan id, and the message centre lists the same store and empties it after a
 * confirming dialog. The second test shows that the category list drops cleared messages when it
 * is resumed.
 */
package com.lorrinex.staging.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.push.JPushReceiver;
import com.lorrinex.staging.ui.order.OrderDetailAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import cn.jpush.android.api.JPushInterface;
import stubserver.Store;

/**
 * A pushed notice is kept, shows under its category and opens the loan it is about; the
 * message centre lists it and clears the store.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTypeActivityTest {

    @Test
    public void pushedNoticeShowsByCategoryAndOpensItsLoan() throws Exception {
        Store store = AppRun.begin().store();
        InfoJobs.logIn("13900000035");

        String notice = "{\"type\":3,\"priority\":3,\"label\":\"还款提醒\",\"code\":0,"
                + "\"msgTitle\":\"本期待还\",\"content\":\"请在到期日前还款\",\"loanId\":\"L35\"}";
        Bundle extras = new Bundle();
        // The notice travels URL-encoded in the "a" field of EXTRA_EXTRA. The category row showing
        // its msgTitle below proves it was read back from there.
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"a\":\"" + URLEncoder.encode(notice, "utf-8") + "\"}");
        extras.putString("cn.jpush.android.MSG_ID", "m35");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtras(extras));

        MessageTypeActivity types = Robolectric.buildActivity(MessageTypeActivity.class).setup().get();
        RecyclerView typeList = types.binding.prvMessages.getRefreshableView();
        // Rows appear only once the list has loaded and laid out. Waiting for exactly one child
        // also shows the notice was stored once.
        AppRun.until("the category row is laid out", () -> typeList.getChildCount() == 1);
        View typeRow = typeList.getChildAt(0);
        assertEquals("本期待还", ((TextView) typeRow.findViewById(R.id.tv_msg_tittle)).getText().toString());
        // The count is the number of notices in the category, here the single pushed one.
        assertEquals("1", ((TextView) typeRow.findViewById(R.id.tv_msg_count)).getText().toString());
        typeRow.performClick();

        MessageContentActivity content = AppRun.next(MessageContentActivity.class);
        RecyclerView contentList = content.binding.rvMessages;
        AppRun.until("the notice row is laid out", () -> contentList.getChildCount() == 1);
        View row = contentList.getChildAt(0);
        assertEquals("请在到期日前还款", ((TextView) row.findViewById(R.id.tv_msg_content)).getText().toString());
        // The row opens the order detail with a LoanInfoList whose id is the notice's loanId.
        row.performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("L35", ((LoanInfoList) opened.getSerializableExtra("loanInfoList")).getId());

        // The message centre lists the same store and can empty it.
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView centreList = centre.messageBinding.prvMessages.getRefreshableView();
        AppRun.until("the centre row is laid out", () -> centreList.getChildCount() == 1);
        assertTrue(InfoJobs.texts(centreList.getChildAt(0)).contains("本期待还"));
        centre.menu.performClick();
        AppRun.until("clearing is asked to be confirmed", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // After OK, both the centre's adapter and the session's push-message DAO are empty.
        // Clearing therefore removes stored messages, not only the rows on screen.
        assertEquals(0, centre.model.pushMessageAdapter.getItemCount());
        assertEquals(0, StagingApplication.from(centre).getLoggedInUser().getSession().getPushMessageDao().count());
    }

    @Test
    public void clearedMessagesLeaveNoCategoryBehind() throws Exception {
        AppRun.begin();
        InfoJobs.logIn("13900000036");
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"a\":\"" + URLEncoder.encode("{\"type\":3,\"priority\":3,"
                + "\"label\":\"还款提醒\",\"code\":0,\"msgTitle\":\"本期待还\",\"content\":\"请还款\",\"loanId\":\"L36\"}", "utf-8") + "\"}");
        extras.putString("cn.jpush.android.MSG_ID", "m36");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtras(extras));

        ActivityController<MessageTypeActivity> types = Robolectric.buildActivity(MessageTypeActivity.class).setup();
        RecyclerView typeList = types.get().binding.prvMessages.getRefreshableView();
        AppRun.until("the category row is laid out", () -> typeList.getChildCount() == 1);
        // Pausing the category screen lets the message centre run in between, as when the user
        // leaves and comes back.
        types.pause();

        // The message centre is emptied, then the category list is shown again.
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        centre.menu.performClick();
        AppRun.until("clearing is asked to be confirmed", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        types.resume();
        // The category screen held one row before it paused. Zero now means it reloaded from the
        // emptied store on resume.
        assertEquals(0, types.get().viewModel.adapter.getItemCount());
    }
}
