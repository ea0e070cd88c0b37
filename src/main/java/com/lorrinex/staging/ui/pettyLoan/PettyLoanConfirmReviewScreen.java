/*
 * Shows the loan amount, monthly payment and interest rate for review, with the values supplied by
 * the injected presenter. onCreateBind stores the binding before it calls loadData, so when the
 * presenter calls back into setViewData the binding is already set. setViewData also attaches the
 * presenter to the layout and enables the confirm button.
 */
package com.lorrinex.staging.ui.pettyLoan;

import android.databinding.ViewDataBinding;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.PettyLoanConfirmReviewBinding;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanConfirmReviewModule;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanConfirmReviewPresenter;

public class PettyLoanConfirmReviewScreen extends FlowScreen<PettyLoanAct> {

    PettyLoanConfirmReviewPresenter mPettyLoanConfirmReviewPresenter;

    PettyLoanConfirmReviewBinding mScreenPettyLoanConfirmReviewBinding;

    public PettyLoanConfirmReviewScreen() {
        super();
    }

    @Override
    protected void onCreate(PettyLoanAct petLoanAct) {
        super.onCreate(petLoanAct);
        petLoanAct.getPettyLoanComponent()
                .newPettyLoanConfirmReviewComponent(new PettyLoanConfirmReviewModule(this))
                .inject(this);
    }

    @Override
    protected void onCreateBind(ViewDataBinding vdb) {
        super.onCreateBind(vdb);
        mScreenPettyLoanConfirmReviewBinding = (PettyLoanConfirmReviewBinding) vdb;
        // Must come after the binding is assigned, because setViewData writes through
        // mScreenPettyLoanConfirmReviewBinding.
        mPettyLoanConfirmReviewPresenter.loadData();
    }

    @Override
    public int screenLayout() {
        return R.layout.screen_petty_loan_confirm_review;
    }

    /**
     * Shows the loan data, then enables the confirm button from a task posted to the decor view.
     */
    public void setViewData(String mainMoney, String monthlyPayments, String interestRate) {
        // The presenter is attached to the binding only once data arrives, not in onCreateBind, so
        // layout expressions that use it see null until then.
        mScreenPettyLoanConfirmReviewBinding.setPresenter(mPettyLoanConfirmReviewPresenter);
        mScreenPettyLoanConfirmReviewBinding.tvMainMoney.setText(mainMoney);
        mScreenPettyLoanConfirmReviewBinding.tvInterestRate.setText(interestRate);
        mScreenPettyLoanConfirmReviewBinding.tvMonthlyPayments.setText(monthlyPayments);

        getOwnerActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // This runs after the three text updates above have been applied.
                mScreenPettyLoanConfirmReviewBinding.btnConfirm.setEnabledClick(true);
            }
        });
    }

}
