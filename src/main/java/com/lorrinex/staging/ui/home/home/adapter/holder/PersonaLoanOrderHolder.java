/*
 * Shows a personal loan order on a home-list card, using its own layout and binding. A tap always
 * opens OrderDetailAct with the bound LoanInfoList, and updateView colours the status ring. It has
 * no preference-driven web branch.
 */
package com.lorrinex.staging.ui.home.home.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.databinding.HomePersonalLoanOrder1Binding;
import com.lorrinex.staging.proto.entity.OrderStatus;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PersonaLoanOrderHolder extends BaseHolder<LoanInfoList> {
    HomePersonalLoanOrder1Binding binding;

    public PersonaLoanOrderHolder(final Context context, ViewGroup parent, int type, HomeCardCompatInfoModel model) {
        super(context, parent, R.layout.item_home_personal_loan_order_1, type, model);
        binding = DataBindingUtil.bind(itemView);
        binding.setCardModel(model);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getContext(), OrderDetailAct.class);
                // The extra key "loanInfoList" is the same one LearnLoanOrderHolder uses for the
                // same screen.
                intent.putExtra("loanInfoList", get());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void updateView(LoanInfoList data) {
        binding.setLoanInfo(data);
        OrderStatus orderStatus = OrderStatus.getOrderStatus(data.getRetStatus());
        // An unknown status gives null and falls through to blue, so only WAITING_CONFIRM is
        // orange.
        binding.ringFrame.setBackgroundResource((null != orderStatus && orderStatus == OrderStatus.WAITING_CONFIRM) ? R.drawable.drawable_orange_ring : R.drawable.drawable_blue_ring);
    }
}
