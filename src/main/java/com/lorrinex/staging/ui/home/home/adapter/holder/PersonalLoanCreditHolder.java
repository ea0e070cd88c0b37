/*
 * Shows the personal loan credit line card. The holder is its own click listener, and updateView
 * only hands the PersonalLoanCreditLineModel to the binding. A tap opens PettyLoanAct without
 * extras, whatever data is bound.
 */
package com.lorrinex.staging.ui.home.home.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.PersonalLoanCredit1ItemBinding;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;
import com.lorrinex.staging.ui.home.home.model.PersonalLoanCreditLineModel;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PersonalLoanCreditHolder extends BaseHolder<PersonalLoanCreditLineModel> implements View.OnClickListener{

    PersonalLoanCredit1ItemBinding binding;

    public PersonalLoanCreditHolder(Context context, ViewGroup parent, int type, HomeCardCompatInfoModel cardInfo) {
        super(context, parent, R.layout.item_personal_loan_credit_1, type, cardInfo);
        binding = DataBindingUtil.bind(itemView);
        // The card model is bound once here; per-item data arrives later through updateView.
        binding.setCardInfo(cardInfo);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void updateView(PersonalLoanCreditLineModel creditLineModel) {
        binding.setCreditLine(creditLineModel);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // No data from the bound model travels with the intent, so PettyLoanAct gets nothing from
        // this card.
        Intent personalLoanIntent = new Intent(getContext(), PettyLoanAct.class);
        getContext().startActivity(personalLoanIntent);
    }

}
