/*
 * Shows the learn-loan card and routes a tap by login state. The layout is bound once to the
 * shared size model, and updateView ignores its item, so all learn-loan rows look alike.
 */
package com.lorrinex.staging.ui.home.home.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.LearnLoanOneBinding;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.home.home.adapter.LearnLoanType;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;
import com.lorrinex.staging.ui.orgcode.HandInputAct;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LearnLoanHolder extends BaseHolder<LearnLoanType> implements View.OnClickListener {
    LearnLoanOneBinding dataBinding;

    public LearnLoanHolder(@NonNull Context ctx, @NonNull ViewGroup parent, int itemHeight, HomeCardCompatInfoModel model) {
        super(ctx, parent, R.layout.item_home_learn_loan_1, itemHeight, model);
        dataBinding = DataBindingUtil.bind(itemView);
        dataBinding.setModel(model);
        itemView.setOnClickListener(this);
    }


    @Override
    protected void updateView(LearnLoanType o) {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before any navigation.
        VdsAgent.onClick(this, v);
        // A non-empty GOD_MODE preference replaces the default host of the gateway base URL; the
        // path part stays the same.
        String godMode = PreferenceStore.getInstance(AppBootstrap.appContext).getString("GOD_MODE", "");
        String baseUrl;
        if (TextUtils.isEmpty(godMode)) {
            baseUrl = "https://www.lender.example" + "/gateway2server/";
        } else {
            baseUrl = "https://" + godMode + "/gateway2server/";
        }
        // token defaults to null, which the string concatenation below writes as the text null;
        // the phone defaults to an empty string.
        final String token = PreferenceStore.getDefault().getString("token", null);
        final String loginPhone = PreferenceStore.getDefault().getString("login_phone", "");
        final String loadWebUrl = "";
        //依据用户是否登录状态
        if (StagingApplication.from(getContext()).isLoggedIn()) {
            //判断配置的url是否存在，存在跳转H5，不存在跳转填写机构码页面
            if (!TextUtils.isEmpty(loadWebUrl)) {
                // The web branch passes the query of phone, token and base URL as extra_load_url
                // with an empty title. It adds FLAG_ACTIVITY_NEW_TASK, which lets the start
                // succeed when getContext() is not an Activity.
                String url = "?loginPhone=" + loginPhone + "&token=" + token
                        + "&baseUrl=" + baseUrl;
                Intent intent = new Intent(getContext(), NewWebPageActivity.class);
                intent.putExtra("extra_load_url", url);
                intent.putExtra("extra_title", "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), HandInputAct.class);
                getContext().startActivity(intent);
            }
        } else {
            // Users who are not logged in are sent to LoginAct instead.
            Intent intent = new Intent(getContext(), LoginAct.class);
            getContext().startActivity(intent);
        }
    }
}
