/*
 * Lists loan records in a vertical RecyclerView. Data can arrive before or after the view exists:
 * update stores the list and refreshes the adapter if it is present, and createSubView loads any
 * stored list when it builds the view.
 */
package com.lorrinex.staging.ui.home.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.ui.BaseFragment;
import com.lorrinex.staging.ui.home.order.adapter.OrderListAdapter;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment {
    public static final String KEY_ORDER = "order";
    public static final String KEY_WHO = "who";

    private OrderListAdapter adapter;
    private ArrayList<LoanInfoList> data;

    @Override
    protected View createSubView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.lv_repayment);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept across view recreation, so it is created only the first time a view
        // is built.
        if (adapter == null) {
            adapter = new OrderListAdapter(getActivity(), null);
        }
        // Loads data that update received before the view existed, replacing the adapter's current
        // contents.
        if (data != null) {
            adapter.clear();
            adapter.addAll(data);
        }
        rv.setAdapter(adapter);
        return view;
    }

    /**
     * Stores the list for later view creation, and refreshes the adapter at once only if a view
     * has already been built.
     */
    public void update(ArrayList<LoanInfoList> data) {
        this.data = data;
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }
}
