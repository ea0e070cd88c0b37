/*
 * Result screen that reads a PayResultModel from its intent, feeds it to an injected
 * PayResultViewModel and binds that view model to activity_pay_result. The action button closes
 * the screen, and an extra title-bar button opens HistoryActivity with the view model's order id.
 * The view model's loop is started at the end of onCreate and stopped in onDestroy, so its
 * lifetime follows the activity.
 */
package com.lorrinex.staging.ui.payment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.PayResultBinding;
import com.lorrinex.staging.proto.model.PayResultModel;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.payment.viewModel.PayResultViewModel;
import com.lorrinex.staging.util.DensityUtil;

import dagger.android.AndroidInjection;

/**
 * @see PayResultModel
 */
public class PayResultActivity extends AbstractContainerActivity {
    /**
     * Package-private so PayResultActivity_MembersInjector can assign it; null until
     * AndroidInjection.inject runs.
     */
    PayResultViewModel viewModel;
    public static final String KEY_RESULT_MODEL = "result_model";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view model is used below, since the field is filled only here.
        AndroidInjection.inject(this);

        Intent intent = getIntent();
        // The model is passed from another screen as a Serializable extra; the cast fails if
        // another type is stored under this key.
        PayResultModel resultModel = (PayResultModel) intent.getSerializableExtra(KEY_RESULT_MODEL);
        PayResultBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_result);
        viewModel.updateWithPayResultModel(resultModel);
        binding.setViewModel(viewModel);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });




        // 借款反馈结果时 title right还款记录入口
        View rightBtn = getLayoutInflater().inflate(R.layout.layout_order_deatil_repay_history_btn, null, false);
        // Converts 50 dp to pixels so the title-bar entry keeps the same touch height on all
        // screen densities.
        rightBtn.setMinimumHeight(DensityUtil.dp2px(50));
        binding.titleBar.addViewInRight(rightBtn);

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toHistoryPage();
            }
        });





        // Started last, after the view model has its data and the binding; stopped again in
        // onDestroy.
        viewModel.startLoop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with startLoop in onCreate so the loop does not outlive the activity.
        viewModel.stopLoop();
    }






    /**
     * Opens HistoryActivity with the current order id under HistoryActivity.KEY_ORDER_ID.
     */
    public void toHistoryPage() {
        Intent intent = new Intent(this, HistoryActivity.class);
        intent.putExtra(HistoryActivity.KEY_ORDER_ID, viewModel.getOrderId());
        startActivity(intent);
    }

}
