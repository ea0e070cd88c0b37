/*
 * Recycler adapter for contract items. It keeps the activity and loan code given at construction
 * and passes both to every ProtoViewHolder it creates, whatever the viewType. Items are added
 * through the inherited addAll.
 */
package com.lorrinex.staging.ui.proto.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorrinex.staging.proto.model.ProtoModel;
import com.lorrinex.staging.ui.proto.adapter.viewHolder.ProtoViewHolder;
import com.lorrinex.staging.widget.recycleview.SimpleArrayRecycleAdapter;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

public class ProtoAdapter extends SimpleArrayRecycleAdapter<ProtoModel.ProtoItem> {

    private Activity mActivity;
    private String loan_Code;

    public ProtoAdapter(Activity activity, String loan_code) {
        this.mActivity = activity;
        this.loan_Code = loan_code;
    }

    @Override
    public ViewHolder<ProtoModel.ProtoItem> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ProtoViewHolder(mActivity,viewGroup,loan_Code);
    }
}
