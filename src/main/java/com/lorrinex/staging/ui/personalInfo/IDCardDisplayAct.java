/*
 * Shows stored ID card information. inject asks the application's business component for a
 * subcomponent built around this activity, and that subcomponent fills the presenter. onCreate
 * then inflates the layout before calling loadIDCardInfo, so anything that reads binding through
 * provideActIdCardDisplayBinding during loading finds it already set.
 */
package com.lorrinex.staging.ui.personalInfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.ActIdCardDisplayBinding;
import com.lorrinex.staging.ui.MVPActivity;
import com.lorrinex.staging.ui.personalInfo.module.IDCardDisplayModule;
import com.lorrinex.staging.ui.personalInfo.presenter.IDCardDisplayPresenter;

public class IDCardDisplayAct extends MVPActivity<IDCardDisplayPresenter> {

    @Override
    protected void inject() {
        StagingApplication.from(this)
                .getBizComponent()
                .idCardDisplayComponent(new IDCardDisplayModule(this))
                .inject(this);
    }

    ActIdCardDisplayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.act_id_card_display);
        presenter.loadIDCardInfo();
    }

    /**
     * Returns null until onCreate has run setContentView.
     */
    public ActIdCardDisplayBinding provideActIdCardDisplayBinding() {
        return binding;
    }
}
