/*
 * Binds ActivePayRecordModel.Record items to rows. The list storage comes from
 * SimpleArrayRecycleAdapter, and each row gets a new PayHistoryHolder built from the parent's
 * context.
 */
package com.lorrinex.staging.ui.payment.history.adpter;

import android.view.ViewGroup;

import com.lorrinex.staging.proto.model.ActivePayRecordModel;
import com.lorrinex.staging.ui.payment.history.adpter.holder.PayHistoryHolder;
import com.lorrinex.staging.widget.recycleview.SimpleArrayRecycleAdapter;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

public class PayHistoryAdapter extends SimpleArrayRecycleAdapter<ActivePayRecordModel.Record> {
    @Override
    public ViewHolder<ActivePayRecordModel.Record> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayHistoryHolder(parent.getContext(), parent);
    }

}
