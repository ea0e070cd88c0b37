/*
 * Shows a loan review layout whose data comes from an injected presenter, and refreshes it when
 * login state or credit line changes are announced. onCreate injects the presenter through the
 * activity's component and then registers the observer. onCreateBind keeps the binding and makes
 * the first load with false. onActivityDestroy removes the same observer instance for the same two
 * types.
 */
package com.lorrinex.staging.ui.pettyLoan;

import android.databinding.ViewDataBinding;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.databinding.PettyLoanCheckReviewBinding;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanPreviewModule;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter;

import java.util.Observer;

public class PettyLoanPreviewScreen extends FlowScreen<PettyLoanAct> {
    /**
     * Null until onCreateBind runs, which is why the observer checks it before touching the view.
     */
    PettyLoanCheckReviewBinding binding;
    PettyLoanPreviewPresenter presenter;
    // Rebinds and reloads once bound, whenever the login state or credit line changes
    private Observer mLoginStateChangedObserver = (o, arg) -> {
        if (binding != null && presenter != null) {
            AppBootstrap.getInstance().runOnUiThread(() -> {
                binding.setPresenter(presenter);
                presenter.loadData(true);
            });
        }
    };

    public PettyLoanCheckReviewBinding getBinding() {
        return binding;
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        // Must pass the exact instance and types used in onCreate, or the observer stays
        // registered and can reload a destroyed screen.
        ObservableManager.getInstance()
                .removeObserver(mLoginStateChangedObserver,
                        ObservableManager.ObservableType.LOGIN_STATE,
                        ObservableManager.ObservableType.CREDIT_LINE);
    }

    @Override
    protected void onCreate(PettyLoanAct activity) {
        super.onCreate(activity);
        activity.getPettyLoanComponent().newPettyLoanPreviewComponent(new PettyLoanPreviewModule(this))
                .inject(this);
        ObservableManager.getInstance()
                .addObserver(mLoginStateChangedObserver,
                        ObservableManager.ObservableType.LOGIN_STATE,
                        ObservableManager.ObservableType.CREDIT_LINE);
    }

    @Override
    protected void onCreateBind(ViewDataBinding binding) {
        super.onCreateBind(binding);
        PettyLoanCheckReviewBinding reviewBinding = (PettyLoanCheckReviewBinding) binding;
        this.binding = reviewBinding;
        // The first load passes false, while the observer's reloads pass true.
        presenter.loadData(false);
    }

    @Override
    public int screenLayout() {
        return R.layout.screen_petty_loan_check_review;
    }


}
