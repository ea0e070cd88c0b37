/*
 * Shows the credit-calculating card without a countdown. The layout is bound once, at
 * construction, to the shared size model, and a tap anywhere on the card opens
 * JDHCreditResultActivity through the holder's context. updateView does not read its item, so
 * every such row looks the same whatever object the list holds at that position.
 */
package com.lorrinex.staging.ui.home.home.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.CreditCalculatingWithoutCountdownBinding;
import com.lorrinex.staging.ui.certify.JDHCreditResultActivity;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;

public class JDHCreditCalculatingNoCDViewHolder extends BaseHolder<Object> {
    public JDHCreditCalculatingNoCDViewHolder(@NonNull Context ctx, @NonNull ViewGroup parent, int itemHeight, HomeCardCompatInfoModel model) {
        super(ctx, parent, R.layout.item_home_credit_calculting_without_countdown, itemHeight, model);
        CreditCalculatingWithoutCountdownBinding binding = DataBindingUtil.bind(itemView);
        //填充数据
        binding.setModel(model);
        itemView.setOnClickListener(v -> {
            // 点击事件
            Intent intent = new Intent(getContext(), JDHCreditResultActivity.class);
            getContext().startActivity(intent);
        });
    }

    @Override
    protected void updateView(Object o) {

    }
}
