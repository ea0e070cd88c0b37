/*
 * Fills both contacts on ContactsInfoActivity, with a fake phone book registered under the
 * contacts authority. The test grants READ_CONTACTS and makes a pick intent resolvable, so the
 * picker click starts a pick. It answers that pick with contact 7's URI, and the screen then
 * queries PhoneBook for the contact and its numbers. The family contact is typed by hand, first
 * with the same name as the emergency contact so it is refused, then with another name so it
 * saves.
 */
package com.lorrinex.staging.ui.basicInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.InfoJobs;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ContactsInfoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * The user takes the emergency contact from the phone book, types the family contact, and
 * saves both; the same person twice is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsInfoJobTest {

    /** The phone book: contact 7, 孙八, with a home and a mobile number. */
    public static class PhoneBook extends InfoJobs.QueryOnlyProvider {
        /**
         * Answers two kinds of query. A URI under the phone table gets both numbers of the
         * contact, and any other URI gets one contact row, whose id is the URI's trailing id and
         * whose has-phone flag is 1.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{Phone.NUMBER, Phone.DISPLAY_NAME, Phone.TYPE});
                // The home number comes first, so the screen has to choose by type; the assertion
                // after the pick shows that the mobile number fills the phone field.
                phones.addRow(new Object[]{"0755-2600 0001", "孙八", Phone.TYPE_HOME});
                phones.addRow(new Object[]{"+86 139-0000-2402", "孙八", Phone.TYPE_MOBILE});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER});
            // parseId takes the trailing number of the URI, so asking for contact 7 returns a row
            // with id 7.
            contact.addRow(new Object[]{ContentUris.parseId(uri), 1});
            return contact;
        }
    }

    @Test
    public void bothContactsAreSaved() throws Exception {
        AppRun.begin();
        Store.User user = InfoJobs.logIn("13900002401");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        // Registers an activity that resolves ACTION_PICK on the contacts URI, so the pick started
        // by the screen has a target.
        ResolveInfo contactsApp = new ResolveInfo();
        contactsApp.activityInfo = new ActivityInfo();
        contactsApp.activityInfo.packageName = "com.android.contacts";
        contactsApp.activityInfo.name = "ContactsPicker";
        Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, contactsApp);

        ContactsInfoActivity activity = Robolectric.buildActivity(ContactsInfoActivity.class).setup().get();
        // The binding is found through one of its views, ib_tv_tip_info.
        ContactsInfoBinding screen = DataBindingUtil.findBinding(activity.findViewById(R.id.ib_tv_tip_info));

        screen.firstPicker.pickContactsLayout.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)));
        AppRun.until("the contact filled in", () -> "孙八".equals(screen.firstPicker.nameInput.getText().toString()));
        // The field keeps the number as the phone book gave it. The +86 prefix, spaces and dashes
        // are removed only when saving, as the last assertion shows.
        assertEquals("+86 139-0000-2402", screen.firstPicker.phoneInput.getText().toString());

        screen.secondPicker.editSwitchButton.performClick();
        // The name matches the emergency contact while the phone differs, and the save is still
        // refused, so a matching name alone counts as the same person.
        screen.secondPicker.nameInput.setText("孙八");
        screen.secondPicker.phoneInput.setText("13900002403");
        AppRun.until("save enabled", screen.saveButton::isEnabled);
        screen.saveButton.performClick();
        assertEquals("直系亲属与紧急联系人不能重复,请按要求重新填写", ShadowToast.getTextOfLatestToast());

        screen.secondPicker.nameInput.setText("孙九");
        screen.saveButton.performClick();
        // With a different name the save goes through and closes the screen, storing the typed
        // family contact and the picked emergency contact.
        AppRun.until("the contacts saved", activity::isFinishing);
        assertEquals("孙九", user.familyContact.name);
        assertEquals("13900002403", user.familyContact.phone);
        assertEquals("孙八", user.emergencyContacts.get(0).name);
        assertEquals("13900002402", user.emergencyContacts.get(0).phone);
    }
}
