/*
 * Shows a confirmation layout whose list of items is loaded by an injected presenter. onCreate
 * injects the presenter through a component built from the activity. onCreateBind, which relies on
 * that presenter, stores the binding, attaches the presenter to it and then starts loading the
 * items, so the view already has its presenter when the load begins.
 */
package com.lorrinex.staging.ui.pettyLoan;

import android.databinding.ViewDataBinding;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.PettyLoanProtoConfirmBinding;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanProtoConfirmModule;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanProtoConfirmPresenter;

public class PettyLoanProtoConfirmScreen extends FlowScreen<PettyLoanAct> {
    PettyLoanProtoConfirmBinding binding;
    PettyLoanProtoConfirmPresenter presenter;

    @Override
    protected void onCreate(PettyLoanAct activity) {
        super.onCreate(activity);
        activity.getPettyLoanComponent().newPettyLoanProtoConfirmComponent(new PettyLoanProtoConfirmModule(this))
                .inject(this);
    }

    @Override
    protected void onCreateBind(ViewDataBinding binding) {
        super.onCreateBind(binding);
        this.binding = (PettyLoanProtoConfirmBinding) binding;
        this.binding.setPresenter(presenter);
        presenter.loadProtoItems();
    }

    /**
     * Returns null until onCreateBind has run.
     */
    public PettyLoanProtoConfirmBinding provideScreenPettyLoanProtoConfirmBinding() {
        return binding;
    }

    @Override
    public int screenLayout() {
        return R.layout.screen_petty_loan_proto_confirm;
    }


}
