/*
 * Inflates the personal information layout with data binding and then asks the presenter to set up
 * a web view. The presenter field is package-visible so
 * PersonalInformationActivity_MembersInjector can assign it, and it must be assigned before
 * onCreate reaches initWebView.
 */
package com.lorrinex.staging.ui.personalInfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.PersonalInformationBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.personalInfo.presenter.PersonalInformationPresenter;

public class PersonalInformationActivity extends AbstractContainerActivity {
    PersonalInformationPresenter presenter;
    public PersonalInformationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_information);
        presenter.initWebView();


    }
}
