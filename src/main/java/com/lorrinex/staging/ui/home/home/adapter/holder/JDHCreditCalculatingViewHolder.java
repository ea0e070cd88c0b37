/*
 * Shows the credit-calculating card. The size model is bound once in the constructor, while the
 * item's HomeJDHCreditCalculatingViewModel is set on the binding in updateView, so one holder can
 * serve different items. Tapping the card's root view opens JDHCreditResultActivity. The base
 * class receives 0 as item height.
 */
package com.lorrinex.staging.ui.home.home.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.JdhCreditCalculatingBinding;
import com.lorrinex.staging.ui.certify.JDHCreditResultActivity;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;
import com.lorrinex.staging.ui.home.home.model.HomeJDHCreditCalculatingViewModel;

public class JDHCreditCalculatingViewHolder extends BaseHolder<HomeJDHCreditCalculatingViewModel> {
    //数据视图绑定类
    JdhCreditCalculatingBinding binding;

    public JDHCreditCalculatingViewHolder(@NonNull Context ctx, @NonNull ViewGroup parent, HomeCardCompatInfoModel model) {
        super(ctx, parent, R.layout.item_home_jdh_credit_calculating, 0, model);
        binding = DataBindingUtil.bind(itemView);
        //填充数据
        binding.setCardModel(model);
        // 设置点击事件
        binding.getRoot().setOnClickListener(v -> {
            // 点击跳转评分界面
            Intent intent = new Intent(getContext(), JDHCreditResultActivity.class);
            getContext().startActivity(intent);
        });
    }

    @Override
    protected void updateView(HomeJDHCreditCalculatingViewModel homeJDHCreditCalculatingViewModel) {
        // The check is by reference, so the same object again is not reassigned, while a different
        // object with equal content is.
        if (binding.getViewModel() != homeJDHCreditCalculatingViewModel) {
            binding.setViewModel(homeJDHCreditCalculatingViewModel);
        }
    }
}
