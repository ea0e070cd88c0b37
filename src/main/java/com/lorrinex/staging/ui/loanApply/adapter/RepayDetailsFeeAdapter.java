/*
 * Shows each entry of a fee detail's rmp list as a repayment row with a date, principal, interest,
 * total and one-time amount. The select_position given at construction fixes one of two layouts
 * for every row. A value of 1 shows principal and interest and hides the one-time amount, and any
 * other value does the reverse. Each row keeps its binding in the view tag for reuse.
 */
package com.lorrinex.staging.ui.loanApply.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.RepayDetailsBinding;
import com.lorrinex.staging.proto.entity.QueryRepayDetailsResponse;

public class RepayDetailsFeeAdapter extends BaseAdapter {

    private Context mContext;
    private QueryRepayDetailsResponse.FeeDetail mData;
    private RepayDetailsBinding binding;
    private int select_position;

    public RepayDetailsFeeAdapter(Context mContext, QueryRepayDetailsResponse.FeeDetail data, int select_position) {
        this.mContext = mContext;
        this.mData = data;
        this.select_position = select_position;
    }

    @Override
    public int getCount() {
        // A null fee detail gives an empty list. Otherwise the count is the size of the rmp list.
        return mData == null?0:mData.getRmpList().size();
    }

    @Override
    public Object getItem(int i) {
        return mData.getRmpList().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_repay_details, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else{
            binding = (RepayDetailsBinding)convertView.getTag();
        }

        // Both branches set all three visibilities on each bind, so a recycled row never keeps the
        // other mode's columns. The darker total colour is applied only in the non-1 mode.
        if(select_position==1){
            binding.rePrincipal.setVisibility(View.VISIBLE);
            binding.reInterest.setVisibility(View.VISIBLE);
            binding.oncePay.setVisibility(View.GONE);
        }else{
            binding.rePrincipal.setVisibility(View.GONE);
            binding.reInterest.setVisibility(View.GONE);
            binding.oncePay.setVisibility(View.VISIBLE);
            binding.benXi.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
        }
        String amountPrincipal = mData.getRmpList().get(i).getRePrincipal();
        String amountInterest = mData.getRmpList().get(i).getReInterest();

        // All five fields are filled in both modes, including the ones the branch above hides.
        binding.retAmtDate.setText(mData.getRmpList().get(i).getRetAmtDate());
        binding.rePrincipal.setText(amountPrincipal);
        binding.reInterest.setText(amountInterest);
        binding.benXi.setText(mData.getRmpList().get(i).getRetAmt());
        binding.oncePay.setText(mData.getRmpList().get(i).getOnceRetAmt());

        // Exposes this adapter to the item layout as a binding variable.
        binding.setFeeAdapter(this);
        return convertView;
    }
}
