/*
 * Shows a loan order's contract documents as a list with two tabs. onCreate reads the order id, a
 * loan code and a type from the intent, inflates the layout and asks the presenter to load the
 * order's contracts. loadProData receives the loaded model, stores it with the loan code and opens
 * the first tab. The fee tab shows getContractList through updateData(1), and the loan tab shows
 * getClaimContractList through updateData(2). Each call builds a fresh ProtoAdapter over the
 * stored model, and all view work is posted through AppBootstrap.runOnUiThread.
 */
package com.lorrinex.staging.ui.proto;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.ActLoanProtoBinding;
import com.lorrinex.staging.proto.model.ProtoModel;
import com.lorrinex.staging.ui.MVPActivity;
import com.lorrinex.staging.ui.proto.adapter.ProtoAdapter;
import com.lorrinex.staging.ui.proto.module.LoanProtoModule;
import com.lorrinex.staging.ui.proto.presenter.LoanProtoPresenter;
import com.lorrinex.staging.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class LoanProtoAct extends MVPActivity<LoanProtoPresenter> {

    /**
     * Intent extra with the order id. When it is missing or empty, onCreate stops before inflating
     * the layout.
     */
    public static final String KEY_ORDER_ID = "key_order_id";

    /**
     * Builds the loan-proto subcomponent with a module bound to this activity and injects into it.
     * This fills the presenter that onCreate calls.
     */
    @Override
    protected void inject() {
        StagingApplication.from(this).getBizComponent().loanProtoComponent(new LoanProtoModule(this)).inject(this);
    }

    private ActLoanProtoBinding actLoanProtoBinding;
    private ProtoModel protoModel;
    private String loanCode;
    /**
     * Raw "type" intent extra. Only the exact string "2" makes loadProData open the loan tab; any
     * other value, including null, opens the fee tab.
     */
    private String type ;

    /**
     * Stores the model and loan code inside the posted runnable, before updateData reads them.
     * updateData posts its own runnable, which runs after this one has assigned both fields. The
     * tab headers are painted the same way the click listeners paint them.
     */
    public void loadProData(final ProtoModel model, final String loanCode) {
        AppBootstrap.getInstance().runOnUiThread(() -> {
            protoModel = model;
            LoanProtoAct.this.loanCode = loanCode;
            if (!TextUtils.isEmpty(type) && type.equals("2")) {
                actLoanProtoBinding.loanText.setTextColor(getResources().getColor(R.color.theme_color_primary));
                actLoanProtoBinding.loanView.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
                actLoanProtoBinding.feeText.setTextColor(getResources().getColor(R.color.text_color_333333));
                actLoanProtoBinding.feeView.setBackgroundColor(getResources().getColor(R.color.transparent));
                updateData(2);
            } else {
                actLoanProtoBinding.feeText.setTextColor(getResources().getColor(R.color.theme_color_primary));
                actLoanProtoBinding.feeView.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
                actLoanProtoBinding.loanText.setTextColor(getResources().getColor(R.color.text_color_333333));
                actLoanProtoBinding.loanView.setBackgroundColor(getResources().getColor(R.color.transparent));
                updateData(1);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String extra = getIntent().getStringExtra(KEY_ORDER_ID);
        // The loan code is passed to the presenter unchecked; only the order id is validated.
        String code = getIntent().getStringExtra("loan_code");
        type = getIntent().getStringExtra("type");
        // Without an order id the activity shows a toast and returns before setContentView. No
        // binding, click listeners or load request are created in that case.
        if (TextUtils.isEmpty(extra)) {
            showToast("empty key");
            return;
        }
        actLoanProtoBinding = DataBindingUtil.setContentView(this, R.layout.act_loan_proto);
        // Pull-to-refresh is turned off. The list is rebuilt only on tab switches and when data
        // arrives.
        actLoanProtoBinding.protoRecycleView.setMode(PullToRefreshBase.Mode.DISABLED);

        presenter.loadOrderProto(extra, code);


        // Tab clicks only rebuild the list from the model that is already loaded and do not ask
        // the presenter again. Before loadProData has run, updateData just shows its error toast.
        actLoanProtoBinding.feeText.setOnClickListener(view -> {
            updateData(1);
            actLoanProtoBinding.feeText.setTextColor(getResources().getColor(R.color.theme_color_primary));
            actLoanProtoBinding.feeView.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
            actLoanProtoBinding.loanText.setTextColor(getResources().getColor(R.color.text_color_333333));
            actLoanProtoBinding.loanView.setBackgroundColor(getResources().getColor(R.color.transparent));
        });
        actLoanProtoBinding.loanText.setOnClickListener(view -> {
            updateData(2);
            actLoanProtoBinding.loanText.setTextColor(getResources().getColor(R.color.theme_color_primary));
            actLoanProtoBinding.loanView.setBackgroundColor(getResources().getColor(R.color.theme_color_primary));
            actLoanProtoBinding.feeText.setTextColor(getResources().getColor(R.color.text_color_333333));
            actLoanProtoBinding.feeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        });
    }

    /**
     * Creates a new adapter on every call instead of updating the old one. type 1 selects
     * getContractList and any other value selects getClaimContractList. A null list hides the view
     * rather than showing it empty.
     */
    public void updateData(final int type) {
        AppBootstrap.getInstance().runOnUiThread(() -> {
            // Reached when a tab is tapped before a model has been delivered.
            if (protoModel == null) {
                ToastUtil.show("获取数据异常，请稍后重试!");
                return;
            }
            final ProtoAdapter adapter = new ProtoAdapter(LoanProtoAct.this, LoanProtoAct.this.loanCode);

            if (type == 1) {
                if (protoModel.getContractList() != null) {
                    actLoanProtoBinding.protoRecycleView.setVisibility(View.VISIBLE);
                    adapter.addAll(protoModel.getContractList());
                } else {
                    actLoanProtoBinding.protoRecycleView.setVisibility(View.GONE);
                }
            } else {
                if (protoModel.getClaimContractList() != null) {
                    actLoanProtoBinding.protoRecycleView.setVisibility(View.VISIBLE);
                    adapter.addAll(protoModel.getClaimContractList());
                } else {
                    actLoanProtoBinding.protoRecycleView.setVisibility(View.GONE);
                }
            }
            // The layout manager and adapter are replaced together, so the previous tab's adapter
            // is dropped.
            actLoanProtoBinding.protoRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(LoanProtoAct.this));
            actLoanProtoBinding.protoRecycleView.getRefreshableView().setAdapter(adapter);
        });
    }

}
