/*
 * Shows the credit-under-artificial card, bound once to the shared size model. updateView ignores
 * its item, so the card content stays the same across rebinds. A tap on the card opens
 * JDHCreditResultActivity through the holder's context.
 */
package com.lorrinex.staging.ui.home.home.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.CreditUnderArtificialBinding;
import com.lorrinex.staging.ui.certify.JDHCreditResultActivity;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;

public class JDHCreditUnderArtificialViewHolder extends BaseHolder<Object> {
    public JDHCreditUnderArtificialViewHolder(@NonNull Context ctx, @NonNull ViewGroup parent, int itemHeight, HomeCardCompatInfoModel model) {
        super(ctx, parent, R.layout.item_home_credit_under_artificial, itemHeight, model);
        CreditUnderArtificialBinding binding = DataBindingUtil.bind(itemView);
        binding.setModel(model);
        itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), JDHCreditResultActivity.class);
            getContext().startActivity(intent);
        });
    }

    @Override
    protected void updateView(Object o) {

    }
}
