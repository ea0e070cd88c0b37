/*
 * Relies on SimpleArrayRecycleAdapter for everything except row creation. onCreateViewHolder
 * ignores viewType and returns a new RepayPlanViewHolder built from the parent's context.
 */
package com.lorrinex.staging.ui.payment.plan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorrinex.staging.ui.payment.plan.adapter.holder.RepayPlanViewHolder;
import com.lorrinex.staging.widget.recycleview.SimpleArrayRecycleAdapter;

public class RepaymentAdapter<RmpList> extends SimpleArrayRecycleAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RepayPlanViewHolder(parent.getContext(),parent);
    }
}
