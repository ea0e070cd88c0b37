/*
 * Opens BasicInfoInputAct once per step, choosing the step through KEY_TYPE and, for contacts,
 * KEY_CONTACT_TYPE, then drives that step's own binding to a save. open builds a fresh activity
 * and keeps it in the activity field, so saved always checks the step opened last. Each step must
 * therefore finish before the next open replaces it. Every step saves for the same logged-in user,
 * and the test reads the stub store's user object after each save.
 */
package com.lorrinex.staging.ui.basicInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.AddressStep2Binding;
import com.lorrinex.staging.databinding.EmergencyContactsBinding;
import com.lorrinex.staging.databinding.IdCardStep1Binding;
import com.lorrinex.staging.databinding.ScreenBasicInputStep3SocialBinding;
import com.lorrinex.staging.databinding.ScreenBasicInputStep4FamilyContactsBinding;
import com.lorrinex.staging.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * Each basic-info step (ID card, social, family and emergency contact, address) opens on
 * its own from the certification list, saves what the user gave and closes with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoInputJobTest {

    /**
     * The activity of the step opened last, which open replaces and saved reads.
     */
    private BasicInfoInputAct activity;

    /** Opens the step and returns the binding of its screen. */
    private <T extends ViewDataBinding> T open(int type, int contactType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasicInfoInputAct.class)
                .putExtra(BasicInfoInputAct.KEY_TYPE, type).putExtra(BasicInfoInputAct.KEY_CONTACT_TYPE, contactType);
        activity = Robolectric.buildActivity(BasicInfoInputAct.class, intent).setup().get();
        // The binding type is inferred from the caller's variable, and the binding is found
        // through the title bar view that each step layout here has.
        return DataBindingUtil.findBinding(activity.findViewById(R.id.lb_ttb_title_bar));
    }

    /**
     * Waits for the step to finish and requires RESULT_OK, the result of a successful save.
     */
    private void saved() throws Exception {
        AppRun.until("the step saved", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void eachStepSavesWhatTheUserGave() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13900002301");
        // Camera and storage are granted so the ID card scans below can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        IdCardStep1Binding idCard = open(BasicInfoInputAct.TYPE_ID_CARD, 0);
        // The ID card step loads its saved state first, and the scans wait until that loading has
        // ended.
        AppRun.until("the saved state read", () -> !InfoJobs.waiting());
        // InfoJobs.scanIdCard feeds a scan result for the front image and then for the back image:
        // the front carries name, number and address, and the back carries the issuing authority
        // and the validity period.
        InfoJobs.scanIdCard(activity, idCard.frontIdCardImage, new Intent()
                .putExtra("extra_front_result_image", InfoJobs.picture("front.jpg")).putExtra("extra_name", "赵六")
                .putExtra("extra_number", "440304199501010085").putExtra("extra_address", "深圳市南山区2号"));
        InfoJobs.scanIdCard(activity, idCard.backIdCardImage, new Intent()
                .putExtra("extra_back_result_image", InfoJobs.picture("back.jpg")).putExtra("extra_authority", "深圳市公安局")
                .putExtra("extra_timelimit", "20150101-20350101"));
        assertEquals("赵六", idCard.nameInput.getInputText());
        idCard.completeBtn.performClick();
        saved();
        assertEquals("440304199501010085", user.identity.idNum);

        ScreenBasicInputStep3SocialBinding social = open(BasicInfoInputAct.TYPE_SOCIAL, 0);
        // A four-digit QQ number keeps next disabled, and the six-digit one typed next enables it.
        social.qqInput.setText("1234");
        assertFalse(social.nextButton.isEnabled());
        social.qqInput.setText("123456");
        social.nextButton.performClick();
        saved();
        assertEquals("123456", user.qq);

        ScreenBasicInputStep4FamilyContactsBinding family = open(BasicInfoInputAct.TYPE_CONTACT,
                BasicInfoInputAct.TYPE_CONTACTS_FAMILY);
        family.contactsIcon.performClick();
        // A kinship term used as the family contact's name is refused with the nickname toast and
        // no save; the real name typed next goes through.
        family.nameInput.setInputText("妈妈");
        family.phoneInput.setInputText("13900002302");
        family.completeBtn.performClick();
        assertEquals("直系亲属姓名不能为昵称", ShadowToast.getTextOfLatestToast());
        family.nameInput.setInputText("赵大");
        family.completeBtn.performClick();
        saved();
        assertEquals("赵大", user.familyContact.name);
        assertEquals("13900002302", user.familyContact.phone);

        EmergencyContactsBinding emergency = open(BasicInfoInputAct.TYPE_CONTACT,
                BasicInfoInputAct.TYPE_CONTACTS_EMERGENCY);
        emergency.contactsIcon.performClick();
        emergency.nameInput.setInputText("钱七");
        // The phone is typed with spaces, and the store gets it without them: 139 0000 2303 is
        // saved as 13900002303.
        emergency.phoneInput.setInputText("139 0000 2303");
        emergency.completeBtn.performClick();
        saved();
        assertEquals("13900002303", user.emergencyContacts.get(0).phone);

        AddressStep2Binding address = open(BasicInfoInputAct.TYPE_ADDRESS, 0);
        address.areaView.performClick();
        AppRun.until("the areas shown", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The province and area wheels are both set to their second entry, a choice that is stored
        // as city code 310104.
        Dialog areas = ShadowDialog.getLatestDialog();
        ((WheelView) areas.findViewById(R.id.id_province)).setCurrentItem(1);
        ((WheelView) areas.findViewById(R.id.id_area)).setCurrentItem(1);
        areas.findViewById(R.id.lb_btn_select).performClick();
        address.streetInput.setText("漕溪北路8号");
        // With an area chosen and a street typed, complete is enabled.
        assertTrue(address.completeButton.isEnabled());
        address.completeButton.performClick();
        saved();
        assertEquals("310104", user.cityCode);
        assertEquals("漕溪北路8号", user.address);
    }
}
