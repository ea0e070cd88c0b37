/*
 * Flow screen for confirming loan-application agreements. It is injected in onCreate through a
 * subcomponent of the activity's loan-apply component, and a module holding this screen is passed
 * in. Once the layout is bound, it hands the presenter to the binding and asks the presenter to
 * load items and refresh. It also passes a successful upload result back to the presenter.
 */
package com.lorrinex.staging.ui.loanApply;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ScreenLoanApplyProtoConfirmBinding;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyProtoConfirmModule;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyProtoConfirmPresenter;

public class LoanApplyProtoConfirmScreen extends FlowScreen<LoanApplyAct> {

    /**
     * Package-private so LoanApplyProtoConfirmScreen_MembersInjector can assign it.
     */
    LoanApplyProtoConfirmPresenter presenter;
    ScreenLoanApplyProtoConfirmBinding binding;

    @Override
    public int screenLayout() {
        return R.layout.screen_loan_apply_proto_confirm;
    }

    @Override
    protected void onCreate(LoanApplyAct activity) {
        super.onCreate(activity);

        // Must run before onCreateBind, which passes presenter to the binding and calls it right
        // away. The module receives this screen, presumably so the presenter can reach the binding
        // through provideScreenLoanApplyProtoConfirmBinding.
        activity.getLoanApplyComponent().newLoanApplyProtoConfirmComponent(
                new LoanApplyProtoConfirmModule(this)).inject(this);
    }

    @Override
    protected void onCreateBind(ViewDataBinding binding) {
        super.onCreateBind(binding);
        this.binding = (ScreenLoanApplyProtoConfirmBinding) binding;
        this.binding.setPresenter(presenter);

        // The binding is stored and given the presenter before these calls, so the presenter can
        // already use provideScreenLoanApplyProtoConfirmBinding when loading items.
        presenter.loadProtoItems();
        presenter.updateView();
    }

    public ScreenLoanApplyProtoConfirmBinding provideScreenLoanApplyProtoConfirmBinding() {
        return binding;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is handled. The loan id passed on
        // is null if the extra "extra_loan_id" is absent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    final String loanId = data.getStringExtra("extra_loan_id");
                    presenter.onUploadConfirmationSucc(loanId);
                }
            }
        }
    }
}
