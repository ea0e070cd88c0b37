/*
 * Row holder for a single commodity. updateView binds the CommodityModel and writes a label
 * listing the available periods. Tapping the row stores the store id, business type and commodity
 * id and name in PreferenceStore, then opens LoanApplyAct. With an Activity context it starts
 * LoanApplyAct for a result with request code 0; with any other context it uses a plain
 * startActivity.
 */
package com.lorrinex.staging.ui.bu.adpter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.CommodityBinding;
import com.lorrinex.staging.proto.model.CommodityModel;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.lorrinex.staging.widget.recycleview.ViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CommodityViewHolder extends ViewHolder<CommodityModel> implements View.OnClickListener {
    /**
     * Like the header holder, this binds the itemView that the superclass constructor has already
     * set up.
     */
    CommodityBinding binding = DataBindingUtil.bind(itemView);

    private String mBusinessId;
    private IOrderBiz.BusinessType businessType;

    public CommodityViewHolder(Context context, ViewGroup parent, String businessId, IOrderBiz.BusinessType businessType) {
        super(context, parent, R.layout.item_commodity);
        // The holder is its own click listener, so a tap anywhere on the row runs onClick.
        itemView.setOnClickListener(this);

        mBusinessId = businessId;
        this.businessType = businessType;

    }

    @Override
    protected void updateView(CommodityModel mode) {
        binding.setCommodity(mode);
        // The label is "可选", then the nper values joined by "/", then "期"; for example, [3, 6, 12]
        // gives "可选3/6/12期", and an empty list gives "可选期".
        StringBuilder options = new StringBuilder();
        options.append("可选");

        for (int i = 0; i < mode.getNper().size(); i++) {
            options.append(mode.getNper().get(i));
            // A separator follows every element except the last.
            if (i != mode.getNper().size() - 1) {
                options.append("/");
            }
        }
        options.append("期");
        binding.periodOption.setText(options.toString());

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is notified first, before any of this holder's own handling.
        VdsAgent.onClick(this, v);
        CommodityModel commodity = get();

        // Remember the selected store and commodity for the loan application
        PreferenceStore preferenceStore = PreferenceStore.getInstance(getContext().getApplicationContext());
        // All four keys are written before LoanApplyAct is started; a null businessType would
        // throw at value() before the screen opens.
        preferenceStore.putString("store_id", mBusinessId);
        preferenceStore.putString("business_type", businessType.value());
        preferenceStore.putString("lcommodities_id", commodity.getId());
        preferenceStore.putString("lcommodities_cname", commodity.getcName());
        // Only an Activity can receive the result through startActivityForResult, so other
        // contexts fall back to startActivity.
        if(getContext() instanceof Activity){
            ((Activity)getContext()).startActivityForResult(new Intent(getContext(), LoanApplyAct.class),0);
        }else{
            getContext().startActivity(new Intent(getContext(), LoanApplyAct.class));
        }
    }
}
