/*
 * Shows an order's payment records in a vertical RecyclerView list. onInject gets the presenter
 * from the application's business component, using a PayHistoryModule that wraps this fragment.
 * createContentView then connects the adapter and asks the presenter to load the records. The
 * presenter later passes the results back through update.
 */
package com.lorrinex.staging.ui.payment.history;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.proto.model.ActivePayRecordModel;
import com.lorrinex.staging.ui.MVPFragment;
import com.lorrinex.staging.ui.payment.history.adpter.PayHistoryAdapter;
import com.lorrinex.staging.ui.payment.history.module.PayHistoryModule;
import com.lorrinex.staging.ui.payment.history.presenter.PayHistoryPresenter;

import java.util.List;

public class PayHistoryFragment extends MVPFragment<PayHistoryPresenter> {

    private PayHistoryAdapter mAdapter = new PayHistoryAdapter();

    @Override
    protected void onInject() {
        StagingApplication.from(getContext()).getBizComponent()
                .payHistoryComponent(new PayHistoryModule(this)).inject(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_pay_history, container, false);
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(mAdapter);
        // The order id comes from the host activity's intent extra "order_id", so the host must be
        // started with that extra. The presenter must already be injected by the time this line
        // runs.
        presenter.loadPayHistory(getActivity().getIntent().getStringExtra("order_id"));
        return view;
    }

    public void update(List<ActivePayRecordModel.Record> list) {
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
