/*
 * List adapter for repay methods that reads rows straight from the response it was given, holding
 * a reference and not a copy, so getCount and getView see whatever that response holds at call
 * time.
 */
package com.lorrinex.staging.ui.loanApply.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.RepayMethodBinding;
import com.lorrinex.staging.proto.entity.QueryRepayMethodResponse;

/**
 * Lists the repay methods of a QueryRepayMethodResponse, one row per method showing its message.
 */
public class RepayMethodAdapter extends BaseAdapter {

    private Context mContext;
    private QueryRepayMethodResponse mData;
    /**
     * Holds the binding of the row that getView most recently built or rebound.
     */
    private RepayMethodBinding binding;

    public RepayMethodAdapter(Context mContext, QueryRepayMethodResponse data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public int getCount() {
        // A null response or a null list counts as empty, so the list shows no rows instead of
        // failing.
        return mData == null || mData.getList() == null ? 0 : mData.getList().size();
    }

    @Override
    public Object getItem(int i) {
        return mData.getList().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated only when there is no view to recycle; its binding is kept on the
        // view's tag so a reused row skips the lookup.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_repay_method, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (RepayMethodBinding) convertView.getTag();
        }
        binding.name.setText(mData.getList().get(i).getAtreMethMsg());
        // Gives the row's layout a reference back to this adapter.
        binding.setMethodAdapter(this);
        return convertView;
    }
}
