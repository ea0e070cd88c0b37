/*
 * Shows the repayment details for one loan order from a QueryRepayDetailsResponse passed as the
 * serializable intent extra "data". The intent extra "type" chooses between the order breakdown
 * ("loan") and the fee breakdown ("fee"). Two tabs switch click_index between 1 (should pay) and 2
 * (pay at once). Each switch runs updateView, which toggles the principal, interest and once-pay
 * columns, sets the tip text and rebuilds the list adapter with the new index. The click handlers
 * then recolour the tab texts and underlines.
 */
package com.lorrinex.staging.ui.loanApply;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.ActivityLoanOrderDetailBinding;
import com.lorrinex.staging.proto.entity.QueryRepayDetailsResponse;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.loanApply.adapter.RepayDetailsFeeAdapter;
import com.lorrinex.staging.ui.loanApply.adapter.RepayDetailsOrderAdapter;
import com.lorrinex.staging.ui.loanApply.module.LoanOrderDetailModule;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 贷款订单详情
 */
public class LoanOrderDetailActivity extends AbstractContainerActivity {

    ActivityLoanOrderDetailBinding binding;

    private RepayDetailsOrderAdapter orderAdapter;
    private RepayDetailsFeeAdapter feeAdapter;
    private QueryRepayDetailsResponse mData;
    /**
     * Starts at 1, so the first adapter built in initData shows the should-pay view.
     */
    private int click_index = 1;
    /**
     * Read from the "type" extra. Both initData and updateView need it to be non-null: a switch on
     * a null String and type.equals both throw NullPointerException.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StagingApplication.from(this).getBizComponent().loanOrderDetailComponent(
                new LoanOrderDetailModule(this)).inject(this);
        // Injection runs before setContentView, so injected members exist before the binding is
        // created.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_loan_order_detail);

        type = getIntent().getStringExtra("type");
        mData = (QueryRepayDetailsResponse) getIntent().getExtras().getSerializable("data");
        //租金详情
        if (mData != null) {
            // Skipped when no data was passed. In that case the list stays empty, and updateView
            // returns at once on every tab click.
            initData();
        }
        binding.tvShouldPay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // click_index is set before updateView because the adapters read the field rather
                // than the index argument.
                click_index = 1;
                updateView(click_index);
                binding.tvShouldPay.setTextColor(getResources().getColor(R.color.theme_color_primary));
                binding.viewShouldPay.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
                binding.tvPrePay.setTextColor(getResources().getColor(R.color.text_color_333333));
                binding.viewPrePay.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
        binding.tvPrePay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                click_index = 2;
                updateView(click_index);
                binding.tvPrePay.setTextColor(getResources().getColor(R.color.theme_color_primary));
                binding.viewPrePay.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
                binding.tvShouldPay.setTextColor(getResources().getColor(R.color.text_color_333333));
                binding.viewShouldPay.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    /**
     * Fills the date and sets the first adapter. A type other than "loan" or "fee" matches neither
     * case, so no adapter is set until a tab is tapped. Column visibility and tip text are left as
     * the layout defines them.
     */
    public void initData() {
        binding.tvRetAmtDate.setText(mData.getInstallDate());
        switch (type) {
            // 租金
            case "loan":
                orderAdapter = new RepayDetailsOrderAdapter(this, mData.getOrDetail(), click_index);
                binding.lvRepayments.setAdapter(orderAdapter);
                break;
            // 外部服务费
            case "fee":
                feeAdapter = new RepayDetailsFeeAdapter(this, mData.getFeeDetail(), click_index);
                binding.lvRepayments.setAdapter(feeAdapter);
                break;
        }
    }


    /**
     * Only indexes 1 and 2 change anything. Any type other than "loan" takes the fee branch here,
     * unlike in initData.
     */
    public void updateView(int index) {
        if (mData == null) {
            return;
        }
        switch (index) {
            // Example: tapping the should-pay tab on a "loan" order shows principal and interest,
            // hides once-pay, sets the should-pay tip and rebuilds the order adapter with index 1.
            case 1:
                if (type.equals("loan")) {
                    binding.tvPrincipal.setVisibility(View.VISIBLE);
                    binding.tvInterest.setVisibility(View.VISIBLE);
                    binding.tvOncePay.setVisibility(View.GONE);
                    binding.tvTip.setText(R.string.repay_detail_should_pay_tip);
                    orderAdapter = new RepayDetailsOrderAdapter(this, mData.getOrDetail(), click_index);
                    binding.lvRepayments.setAdapter(orderAdapter);
                } else {
                    binding.tvPrincipal.setVisibility(View.VISIBLE);
                    binding.tvInterest.setVisibility(View.VISIBLE);
                    binding.tvOncePay.setVisibility(View.GONE);
                    binding.tvTip.setText(R.string.repay_detail_should_pay_tip);
                    feeAdapter = new RepayDetailsFeeAdapter(this, mData.getFeeDetail(), click_index);
                    binding.lvRepayments.setAdapter(feeAdapter);
                }
                break;
            // Example: tapping the pre-pay tab on a "fee" order hides principal and interest,
            // shows once-pay, sets the once-pay tip and rebuilds the fee adapter with index 2.
            case 2:
                if (type.equals("loan")) {
                    binding.tvPrincipal.setVisibility(View.GONE);
                    binding.tvInterest.setVisibility(View.GONE);
                    binding.tvOncePay.setVisibility(View.VISIBLE);
                    binding.tvTip.setText(R.string.repay_detail_once_pay_tip);
                    orderAdapter = new RepayDetailsOrderAdapter(this, mData.getOrDetail(), click_index);
                    binding.lvRepayments.setAdapter(orderAdapter);
                } else {
                    binding.tvPrincipal.setVisibility(View.GONE);
                    binding.tvInterest.setVisibility(View.GONE);
                    binding.tvOncePay.setVisibility(View.VISIBLE);
                    binding.tvTip.setText(R.string.repay_detail_once_pay_tip);
                    feeAdapter = new RepayDetailsFeeAdapter(this, mData.getFeeDetail(), click_index);
                    binding.lvRepayments.setAdapter(feeAdapter);
                }
                break;
        }
    }
}
