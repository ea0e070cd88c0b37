/*
 * Drives the customer-service page through KFAct's first fragment. The help list fills with three
 * questions, and the message entry sends a guest to login. After logging in and granting
 * phone-state and storage permissions, the first contact entry starts the chat activity.
 */
package com.lorrinex.staging.ui.home.kefu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.m7.imkfsdk.chat.ChatActivity;
import com.lorrinex.staging.ui.account.login.LoginAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The help page lists the server's questions; the message centre asks a guest to log in;
 * a logged-in user opens the live chat.
 */
@RunWith(RobolectricTestRunner.class)
public class KFActTest {

    @Test
    public void helpShowsGuestIsSentToLoginUserReachesTheChat() throws Exception {
        AppRun.begin();
        KFAct screen = Robolectric.buildActivity(KFAct.class).setup().get();
        KFFragment fragment = (KFFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = fragment.binding.kfRecycleView.getRefreshableView();
        AppRun.until("the help questions show", () -> list.getAdapter().getItemCount() == 3);
        // An adapter count alone gives no rows to read, so the test also waits until three child
        // views exist before reading the first row's texts.
        AppRun.until("rows are laid out", () -> list.getChildCount() == 3);
        assertEquals(true, InfoJobs.texts(list.getChildAt(0)).contains("如何申请借款？"));

        fragment.binding.messageLayout.performClick();
        // No user is logged in yet at this point, so the message entry must lead to the login
        // screen.
        AppRun.next(LoginAct.class);

        // Logged in, with the phone and storage permissions, the live chat opens.
        InfoJobs.logIn("13900000036");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first entry of the contact block is the live-chat button.
        ((ViewGroup) fragment.binding.kfContent.getRoot()).getChildAt(0).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The chat start is waited for with peek, which leaves the intent in place for the
        // following get to consume.
        AppRun.until("the chat opens", () -> app.peekNextStartedActivity() != null);
        assertEquals(ChatActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
