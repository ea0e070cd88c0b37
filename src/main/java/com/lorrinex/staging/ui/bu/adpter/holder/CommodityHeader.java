/*
 * Header row holder that binds a CommodityHeaderModel to the item_commodity_header layout through
 * data binding. It also gives the model the binding.
 */
package com.lorrinex.staging.ui.bu.adpter.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.CommodityHeaderBinding;
import com.lorrinex.staging.ui.bu.model.CommodityHeaderModel;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

public class CommodityHeader extends ViewHolder<CommodityHeaderModel> {

    /**
     * Field initializers run after the superclass constructor returns, so itemView is already in
     * place when this bind runs.
     */
    CommodityHeaderBinding binding = DataBindingUtil.bind(itemView);

    public CommodityHeader(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_commodity_header);
    }

    @Override
    protected void updateView(CommodityHeaderModel mode) {
        // The binding is handed to the model before the model is set on the binding.
        mode.setBinding(binding);
        binding.setHeader(mode);
    }

}
