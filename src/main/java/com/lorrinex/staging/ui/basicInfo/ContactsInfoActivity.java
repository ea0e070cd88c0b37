/*
 * Contacts-info activity that gets its view models from Android Dagger injection and wires them
 * into data binding. The page view model binds the layout, and two picker view models back the
 * first picker (emergency contact) and the second (family contact). Every activity result is
 * passed to both pickers.
 */
package com.lorrinex.staging.ui.basicInfo;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ContactsInfoBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;

import dagger.android.AndroidInjection;

public class ContactsInfoActivity extends AbstractContainerActivity {

    ContactsInfoViewModel contactsInfoViewModel;

    ContactsPickerViewModel emergencyContactViewModel;

    ContactsPickerViewModel familyContactViewModel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers get every result, so any filtering by request code happens inside the view
        // models.
        emergencyContactViewModel.onActivityResult(requestCode, resultCode, data);
        familyContactViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any use of the three view model fields, which are null until
        // then.
        AndroidInjection.inject(this);

        ContactsInfoBinding contactsInfoBinding = DataBindingUtil.setContentView(this, R.layout.activity_contacts_info);
        contactsInfoBinding.setViewModel(contactsInfoViewModel);

        // Each picker gets a reference to this activity before being bound to its layout.
        emergencyContactViewModel.setContactsInfoActivity(this);
        familyContactViewModel.setContactsInfoActivity(this);

        contactsInfoBinding.firstPicker.setViewModel(emergencyContactViewModel);
        contactsInfoBinding.secondPicker.setViewModel(familyContactViewModel);
        // Only the first picker's title and hint are set here; the second keeps what its layout
        // defines.
        contactsInfoBinding.firstPicker.titleText.setText("紧急联系人");
        contactsInfoBinding.firstPicker.nameInput.setHint("请输入紧急联系人真实姓名");
        // Called last, after all three view models are attached to their bindings.
        contactsInfoViewModel.bindAll();
    }
}
