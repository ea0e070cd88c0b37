/*
 * Settings screen that gets its view model through dependency injection and binds it to the
 * layout, so the layout's actions reach the view model.
 */
package com.lorrinex.staging.ui.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ActSettingsBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;

import dagger.android.AndroidInjection;

public class SettingsAct extends AbstractContainerActivity {

    /**
     * Package-private so the generated members injector in this package can assign it directly.
     */
    SettingViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before the binding below; otherwise a null model would be bound to the
        // layout.
        AndroidInjection.inject(this);

        ActSettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.act_settings);
        binding.setViewModel(model);
    }

}
