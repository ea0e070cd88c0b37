/*
 * Shows the education form. onCreate injects the model first and then inflates the bound layout
 * and sets the model on the binding. Reversing these steps would bind a null model.
 */
package com.lorrinex.staging.ui.basicInfo.education;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.EducationBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;

import dagger.android.AndroidInjection;

public class EducationActivity extends AbstractContainerActivity {

    /**
     * Package-private so EducationActivity_MembersInjector can assign it.
     */
    EducationActViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setViewModel below, since model is null until injection.
        AndroidInjection.inject(this);
        EducationBinding educationBinding = DataBindingUtil.setContentView(this, R.layout.activity_education);
        educationBinding.setViewModel(model);
    }
}
