/*
 * Shows a second loan preview layout driven by an injected presenter, reloading its data on each
 * activity resume and on login state or credit line notifications. onCreate injects the presenter
 * and registers the observer, onCreateBind attaches the presenter to the binding, and
 * onActivityDestroy unregisters the same observer. A result for REQUEST_CALCULATE that reports
 * success closes the owning activity.
 */
package com.lorrinex.staging.ui.pettyLoan;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.PettyLoanPreviewBinding;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanPreview1Module;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter1;

import java.util.Observer;

public class PettyLoanPreviewScreen1 extends FlowScreen<PettyLoanAct> {

    /**
     * Request code matched in onActivityResult; an activity started with it that returns RESULT_OK
     * finishes the owner activity, while other codes or results leave it open.
     */
    public static final int REQUEST_CALCULATE = 9876;
    /**
     * Set in onCreateBind; the observer returns early while it is still null.
     */
    PettyLoanPreviewBinding binding;
    PettyLoanPreviewPresenter1 pettyLoanPreviewPresenter1;
    /**
     * Unlike the bind and resume paths, this is triggered from whichever thread notifies; it
     * switches to the UI thread, skips until the binding exists, and reloads with true.
     */
    private Observer mLoginStateChangedObserver = (o, arg) -> getOwnerActivity().runOnUiThread(() -> {
        if (binding == null) {
            return;
        }
        binding.setPresenter(pettyLoanPreviewPresenter1);
        pettyLoanPreviewPresenter1.loadData(true);
    });

    public PettyLoanPreviewBinding getBinding() {
        return binding;
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        // Removes the same instance for the same two types registered in onCreate, so later
        // notifications no longer reach this screen.
        ObservableManager.getInstance()
                .removeObserver(mLoginStateChangedObserver,
                        ObservableManager.ObservableType.LOGIN_STATE,
                        ObservableManager.ObservableType.CREDIT_LINE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CALCULATE) {
            if (Activity.RESULT_OK == resultCode) {
                getOwnerActivity().finish();
            }
        }
    }

    @Override
    protected void onActivityResume() {
        super.onActivityResume();
        // Posting to the decor view defers the load to a later turn of the UI thread's message
        // queue, after this resume callback has returned; the load passes false, unlike the
        // observer's true.
        getOwnerActivity().getWindow().getDecorView().post(new Runnable() {
            @Override public void run() {
                pettyLoanPreviewPresenter1.loadData(false);
            }
        });
    }

    @Override
    protected void onCreate(PettyLoanAct activity) {
        super.onCreate(activity);
        activity.getPettyLoanComponent().newPettyLoanPreviewPresenter1(new PettyLoanPreview1Module(this))
                .inject(this);

        ObservableManager.getInstance()
                .addObserver(mLoginStateChangedObserver,
                        ObservableManager.ObservableType.LOGIN_STATE,
                        ObservableManager.ObservableType.CREDIT_LINE);
    }

    @Override
    protected void onCreateBind(ViewDataBinding binding) {
        super.onCreateBind(binding);
        this.binding = (PettyLoanPreviewBinding) binding;
        this.binding.setPresenter(pettyLoanPreviewPresenter1);
    }

    @Override public void onStart(View from) {
        super.onStart(from);
    }

    @Override
    public int screenLayout() {
        return R.layout.screen_petty_loan_preview_1;
    }


}
