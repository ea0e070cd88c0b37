/*
 * Supplies the rows of one order list: every row is a HomeOrderItemViewHolder built with the given
 * context, while binding each LoanInfoList is left to the SimpleArrayRecycleAdapter base class and
 * the holder's updateView.
 */
package com.lorrinex.staging.ui.home.order.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.ui.home.order.adapter.holder.HomeOrderItemViewHolder;
import com.lorrinex.staging.widget.recycleview.SimpleArrayRecycleAdapter;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

public class OrderListAdapter extends SimpleArrayRecycleAdapter<LoanInfoList> {

    private final Context context;
    private final String who;


    public OrderListAdapter(Context context, String who) {
        this.context = context;
        this.who = who;
    }


    @Override
    public ViewHolder<LoanInfoList> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one holder type.
        return new HomeOrderItemViewHolder(context, parent);
    }
}
