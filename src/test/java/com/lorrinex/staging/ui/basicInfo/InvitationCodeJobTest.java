/*
 * Drives the invitation-code screen under Robolectric for a logged-in user. An empty field keeps
 * submit disabled, while a typed code enables it. A click then writes the code into the Store.User
 * record and finishes the screen with RESULT_OK.
 */
package com.lorrinex.staging.ui.basicInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.databinding.ActInvitationCodeInputBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The typed invitation code is saved and the screen closes with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeJobTest {

    @Test
    public void theCodeIsSaved() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13900002601");

        InvitationCodeInputAct activity = Robolectric.buildActivity(InvitationCodeInputAct.class).setup().get();
        // The layout root is the content frame's first child. Its data binding supplies the submit
        // button, but the code field is taken as the root's first child, so reordering the layout
        // breaks these casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ActInvitationCodeInputBinding screen = DataBindingUtil.getBinding(root);
        EditText code = (EditText) root.getChildAt(0);

        code.setText("");
        assertFalse(screen.submitButton.isEnabled());
        code.setText("YQ2026");
        assertTrue(screen.submitButton.isEnabled());
        screen.submitButton.performClick();
        AppRun.until("saved", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("YQ2026", user.invitationCode);
    }
}
