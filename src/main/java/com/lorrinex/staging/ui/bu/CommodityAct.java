/*
 * Shows a commodity page. inject() gets the CommodityPresenter from the application's business
 * component through a CommodityModule tied to this activity. onCreate then inflates act_commodity
 * through data binding and asks the presenter to load data for the code passed in the "etQRcode"
 * intent extra. The binding is exposed so other code can reach the views.
 */
package com.lorrinex.staging.ui.bu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.CommodityBinding2;
import com.lorrinex.staging.ui.MVPActivity;
import com.lorrinex.staging.ui.bu.module.CommodityModule;
import com.lorrinex.staging.ui.bu.presenter.CommodityPresenter;

public class CommodityAct extends MVPActivity<CommodityPresenter> {

    public static final String KEY_COMMODITY_DATA = "key_commodity_data";

    CommodityBinding2 binding;

    @Override
    protected void inject() {
        StagingApplication.from(this)
                .getBizComponent()
                .commodityComponent(new CommodityModule(this))
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_commodity);
        // The presenter must already be injected at this point; getStringExtra returns null when
        // the extra is absent, and that null is passed on.
        presenter.loadCommodity(getIntent().getStringExtra("etQRcode"));
    }

    /**
     * Returns null if called before onCreate has set the binding.
     */
    public CommodityBinding2 provideActCommodityBinding() {
        return binding;
    }

}
