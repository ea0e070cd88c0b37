/*
 * Types an organisation code by hand and picks one of the organisation's courses against the stub
 * server. The code lookup opens the course list, whose entries show the organisation's short name,
 * course names and plan counts. Tapping a course starts the loan application with the
 * organisation, course and business type saved in preferences.
 */
package com.lorrinex.staging.ui.orgcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.Shown;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.ActQrcodeHandInputBinding;
import com.lorrinex.staging.ui.bu.CommodityAct;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;

import org.junit.Test;
import java.util.Arrays;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An organisation is found by the code typed in, and one of its courses is chosen for the loan. */
@RunWith(RobolectricTestRunner.class)
public class OrgCodeTest {

    @Test
    public void aCourseOfTheOrganisationIsChosen() throws Exception {
        AppRun.begin();
        Borrowers.certified("13800001401");

        HandInputAct input = Robolectric.buildActivity(HandInputAct.class).setup().get();
        ActQrcodeHandInputBinding form = Shown.binding(input);
        // The code is padded with spaces, and the lookup must still find the organisation.
        form.inputEdit.setText(" 100001 ");
        form.submitButton.performClick();

        AppRun.until("organisation found", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CommodityAct courses = AppRun.next(CommodityAct.class);
        AppRun.until("courses shown", () -> Shown.texts(courses).containsAll(Arrays.asList("可选12/6期", "星光培训", "软件开发课程", "平面设计课程", "可选6期")));

        // The whole row of the course is what the user taps.
        ((View) Shown.withText(courses.getWindow().getDecorView(), "平面设计课程").getParent().getParent()).performClick();
        // The row tapped above is the course name's grandparent, and it starts LoanApplyAct.
        Intent apply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoanApplyAct.class.getName(), apply.getComponent().getClassName());
        PreferenceStore chosen = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
        // These are the same values LoanApplyTest.courseChosen seeds before opening the apply
        // screen.
        assertEquals("ORG01", chosen.getString("store_id", null));
        assertEquals("COM012", chosen.getString("lcommodities_id", null));
        assertEquals("6", chosen.getString("business_type", null));
    }
}
