/*
 * Shows an order's repayment plan as a vertical list. onInject fills presenter from the
 * application's business component. createContentView then builds the RecyclerView and asks that
 * presenter to load the plan for the order id in the hosting activity's intent. The presenter
 * later hands the resulting rows back through update.
 */
package com.lorrinex.staging.ui.payment.plan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.bean.RmpList;
import com.lorrinex.staging.ui.MVPFragment;
import com.lorrinex.staging.ui.payment.plan.adapter.RepaymentAdapter;
import com.lorrinex.staging.ui.payment.plan.module.PaymentPlanModule;
import com.lorrinex.staging.ui.payment.plan.presenter.PaymentPlanPresenter;

import java.util.List;

public class PaymentPlanFragment extends MVPFragment<PaymentPlanPresenter> {

    private RepaymentAdapter mAdapter = new RepaymentAdapter<RmpList>();

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_pay_plan, container, false);
        final RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        // LinearLayoutManager with its default settings stacks the rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RepaymentAdapter<RmpList>();
        recyclerView.setAdapter(mAdapter);

        List<RmpList> infoList = (List<RmpList>) (getActivity().getIntent().getSerializableExtra("plan_list"));
        // The order id comes from the intent extra "order_id". getStringExtra yields null when
        // that extra is absent, and the null then goes to loadPlan unchanged.
        presenter.loadPlan(getActivity().getIntent().getStringExtra("order_id"));

        return v;
    }

    @Override
    protected void onInject() {
        // This must set presenter before createContentView runs, since that method calls loadPlan on
        // it.
        StagingApplication.from(getContext()).getBizComponent().paymentPlanComponent(new PaymentPlanModule(this)).inject(this);
    }

    /**
     * Passes the rows to the adapter's addAll, then calls notifyDataSetChanged so the RecyclerView
     * rebinds its rows. The presenter calls this through runOnUiThread because RecyclerView
     * changes must happen on the main thread.
     */
    public void update(List<RmpList> rmpList) {
        mAdapter.addAll(rmpList);
        mAdapter.notifyDataSetChanged();
    }
}
