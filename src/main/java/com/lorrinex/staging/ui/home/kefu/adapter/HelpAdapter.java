package com.lorrinex.staging.ui.home.kefu.adapter;

import android.view.ViewGroup;

import com.lorrinex.staging.proto.model.HelpInfoModel;
import com.lorrinex.staging.widget.recycleview.SimpleArrayRecycleAdapter;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

/**
 * Every item uses HelpViewHolder, so viewType is ignored.
 */
public class HelpAdapter extends SimpleArrayRecycleAdapter<HelpInfoModel.HelpItem> {

    @Override
    public ViewHolder<HelpInfoModel.HelpItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelpViewHolder(parent.getContext(), parent);
    }
}
