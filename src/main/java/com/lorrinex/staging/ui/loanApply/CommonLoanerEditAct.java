/*
 * Screen for viewing or editing the common co-borrower.
 */
package com.lorrinex.staging.ui.loanApply;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.CommonLoanerMenuBinding;
import com.lorrinex.staging.databinding.CommonLoanerEditBinding;
import com.lorrinex.staging.ui.MVVMActivity;

import dagger.android.AndroidInjection;

public class CommonLoanerEditAct extends MVVMActivity {

    CommonLoanerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the bindings use viewModel, because that field stays null
        // until the injector sets it.
        AndroidInjection.inject(this);
        CommonLoanerEditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_common_loaner_edit);
        // The menu is inflated against the title bar's right container but not attached (false),
        // so it gets layout params from that container and is then added once through
        // addViewInRight.
        CommonLoanerMenuBinding menuBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_common_loaner_menu,
                binding.titleBar.getRightContainer(), false);
        binding.titleBar.addViewInRight(menuBinding.getRoot());
        menuBinding.setActivity(this);
        menuBinding.setViewModel(viewModel);
        binding.setActivity(this);
        binding.setViewModel(viewModel);
        // Loading starts only after both bindings hold the view model, so the observable fields it
        // fills are already bound to the views.
        viewModel.loadCommonLoaner(this);
    }
}
