/*
 * Drives a home card whose image and tap target come from preferences rather than from the bound
 * item. Each bind loads the image from "main_img_address", or a bundled mipmap when that is empty.
 * Each tap opens "main_img_place" in NewWebPageActivity, or shows an error toast when it is empty.
 */
package com.lorrinex.staging.ui.home.home.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.HomePersonalLoan1Binding;
import com.lorrinex.staging.ui.home.home.adapter.PersonalLoanType;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;
import com.lorrinex.staging.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 贷款未评估卡片holder
 */
public class PersonalLoanWithoutCreditHolder extends BaseHolder<PersonalLoanType> implements View.OnClickListener {

    HomePersonalLoan1Binding dataBinding;

    public PersonalLoanWithoutCreditHolder(Context context, ViewGroup parent, int type, HomeCardCompatInfoModel cardModel) {
        super(context, parent, R.layout.item_home_personal_loan_1, type, cardModel);
        dataBinding = DataBindingUtil.bind(itemView);
        dataBinding.setCardModel(cardModel);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void updateView(PersonalLoanType personalLoanType) {
        // Read on every bind, so a changed address shows on the next refresh without recreating
        // the holder.
        final String imageAddress = PreferenceStore.getDefault().getString("main_img_address", "");
        if(!TextUtils.isEmpty(imageAddress)){
            // Glide loads asynchronously into jdhImage, scoped to the holder's context.
            Glide.with(getContext()).load(imageAddress).into(dataBinding.jdhImage);
        }else{
            dataBinding.jdhImage.setImageResource(R.mipmap.main_replace_jdh);
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Read at tap time; an empty value means nothing to navigate to, so the user sees a retry
        // toast.
        final String navUrl = PreferenceStore.getDefault().getString("main_img_place", "");
        if(!TextUtils.isEmpty(navUrl)){
            Intent intent = new Intent(getContext(), NewWebPageActivity.class);
            intent.putExtra("extra_load_url", navUrl);
            intent.putExtra("extra_title", "");
            // Added because getContext() may not be an Activity, and Android then requires a new
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }else{
            ToastUtil.show("接口服务异常，请稍后重试!");
        }

    }
}
