/*
 * Exercises the education form for a logged-in user. Typing only a school leaves save disabled.
 * Picking a degree on the wheel dialog fills the degree text and enables save, and saving finishes
 * the activity and writes the degree code and school into the Store.User record.
 */
package com.lorrinex.staging.ui.basicInfo.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/** The user picks the degree on the wheel and types the school; both are saved. */
@RunWith(RobolectricTestRunner.class)
public class EducationJobTest {

    @Test
    public void theDegreeAndSchoolAreSaved() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13900002501");

        EducationActivity activity = Robolectric.buildActivity(EducationActivity.class).setup().get();
        // The form: the degree row, the chosen degree, the school, the save button.
        ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        TextView degree = (TextView) form.getChildAt(1);
        EditText school = (EditText) form.getChildAt(2);
        TextView save = (TextView) form.getChildAt(3);

        school.setText("深圳大学");
        // Running the queued main-looper work first lets text-change handling settle, so the
        // disabled state reflects a school with no degree yet.
        ShadowLooper.idleMainLooper();
        assertFalse(save.isEnabled());
        form.getChildAt(0).performClick();
        Dialog degrees = ShadowDialog.getLatestDialog();
        ((WheelView) degrees.findViewById(R.id.lb_wv)).setCurrentItem(3);
        degrees.findViewById(R.id.lb_btn_select).performClick();
        // The condition joins the label and the button state, so the wait covers both the dialog's
        // pick reaching the form and save turning enabled.
        AppRun.until("the degree shown", () -> "硕士".equals(degree.getText().toString()) && save.isEnabled());

        save.performClick();
        AppRun.until("saved", activity::isFinishing);
        // The stored code equals the wheel position chosen above, 3, while the shown label is
        // checked separately.
        assertEquals("3", user.eduCode);
        assertEquals("深圳大学", user.schoolName);
    }
}
