/*
 * Shows one loan order on a home-screen card and opens that order when the card is tapped. The
 * constructor binds the layout, sets the shared card model, builds a gateway base URL and installs
 * the click listener. updateView puts each order into the binding and picks the ring colour. The
 * listener reads the order through get() when the card is tapped, not when it is built.
 */
package com.lorrinex.staging.ui.home.home.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.HomeLearnLoanOrder1Binding;
import com.lorrinex.staging.proto.entity.OrderStatus;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LearnLoanOrderHolder extends BaseHolder<LoanInfoList> {
    HomeLearnLoanOrder1Binding binding;

    public LearnLoanOrderHolder(final Context context, ViewGroup parent, int type, HomeCardCompatInfoModel model) {
        super(context, parent, R.layout.item_home_learn_loan_order_1, type, model);
        binding = DataBindingUtil.bind(itemView);
        binding.setCardModel(model);
        // The host is the stored "GOD_MODE" value when it is non-empty, otherwise the default
        // gateway host. It is computed once per holder, so a later change reaches only holders
        // created afterwards.
        final String baseSuffixUrl = PreferenceStore.getInstance(AppBootstrap.appContext).getString("GOD_MODE", "");
        final String baseUrl = "https://" + (TextUtils.isEmpty(baseSuffixUrl)?"www.loan-gateway.example":baseSuffixUrl)+"/gateway2server/";
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The session is read at the tap, as a later login replaces it.
                String token = PreferenceStore.getDefault().getString("token", (String)null);
                String loginPhone = PreferenceStore.getDefault().getString("login_phone", (String)"");
                String jumpHtUrl = PreferenceStore.getDefault().getString("jumpHtUrl", "");
                // A non-empty jumpHtUrl opens the web page with phone, token, base URL and loan id
                // as query parameters. Otherwise the native detail screen opens and receives the
                // whole order.
                if(!TextUtils.isEmpty(jumpHtUrl)){
                    String htUrl = jumpHtUrl+ "?loginPhone="+loginPhone+"&token="+token+"&baseUrl="+baseUrl+"&loanId="+get().getId();
                    Intent intent = new Intent(getContext(), NewWebPageActivity.class);
                    intent.putExtra("extra_load_url", htUrl);
                    intent.putExtra("extra_title", "");
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), OrderDetailAct.class);
                    intent.putExtra("loanInfoList", get());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void updateView(LoanInfoList data) {
        binding.setLoanInfo(data);
        // Only WAITING_CONFIRM gets the orange ring. Any other result, including null, gets the
        // blue one.
        OrderStatus orderStatus = OrderStatus.getOrderStatus(data.getRetStatus());
        binding.ringFrame.setBackgroundResource((null != orderStatus && orderStatus == OrderStatus.WAITING_CONFIRM) ? R.drawable.drawable_orange_ring : R.drawable.drawable_blue_ring);
    }
}
