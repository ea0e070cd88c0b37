/*
 * Row holder for an order list that fills an item_order_list layout directly from each
 * LoanInfoList and opens OrderDetailAct on tap. updateView writes the order number, date, image,
 * product name, amount and term, then picks the repayment text and colours from retStatus. The who
 * tag given at construction is forwarded to the detail screen together with the loan and its
 * position.
 */
package com.lorrinex.staging.ui.home.order.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.databinding.OrderListItemBinding;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.lorrinex.staging.util.ArrayUtil;
import com.lorrinex.staging.widget.recycleview.ViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class OrderItemViewHolder extends ViewHolder<LoanInfoList> implements View.OnClickListener {

    private final OrderListItemBinding binding;

    private final String who;

    public OrderItemViewHolder(Context context, ViewGroup parent, String who) {
        super(context, parent, R.layout.item_order_list);
        binding = (OrderListItemBinding) DataBindingUtil.bind(itemView);

        // Only itemLayout inside the row listens for taps, not the whole itemView.
        binding.itemLayout.setOnClickListener(this);

        this.who = who;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        LoanInfoList loanInfoList = get();

        int index = getAdapterPosition();
        Intent intent = new Intent(getContext(), OrderDetailAct.class);
        intent.putExtra("loanInfoList", loanInfoList);// 将集合元素传入intent
        intent.putExtra("position", index);
        // Tells OrderDetailAct which list the tapped row came from.
        intent.putExtra("who", who);
        // No FLAG_ACTIVITY_NEW_TASK is added, so this relies on the holder's context being an
        // Activity.
        getContext().startActivity(intent);
    }

    @Override
    public void updateView(LoanInfoList loanInfoList) {
        binding.productId.setText(itemView.getContext().getString(R.string.TEXT_ORDER_NUM) + loanInfoList.getLoanCode());
        binding.createDate.setText(loanInfoList.getCreateDate());


        // An empty path skips setImageURI, so the image view keeps whatever image it already
        // showed.
        if (!TextUtils.isEmpty(loanInfoList.getOrgImgPath())) {
            binding.productImage.setImageURI(loanInfoList.getOrgImgPath());
        }
        // businessType "1" gets a fixed product label; any other value, null included, shows the
        // commodity label followed by cName.
        if ("1".equals(loanInfoList.getBusinessType())) {
            binding.productName.setText(R.string.TEXT_COMMODITY_NAME_PAY);
        } else {
            binding.productName.setText(itemView.getContext().getString(R.string.TEXT_COMMODITY_NAME) + loanInfoList.getcName());
        }
        binding.loanMoney.setText(itemView.getContext().getString(R.string.TEXT_STAGING_NUM) + loanInfoList.getLoanMoney());
        binding.personalNper.setText(itemView.getContext().getString(R.string.TEXT_STAGING_DATE) + loanInfoList.getPersonalNper());

        // Only statuses "4" and "3" show the amount due and pay date in dark text; every other
        // status, such as "1", shows the placeholder strings in grey.
        final String[] status = {"4", "3"};
        if (ArrayUtil.contains(loanInfoList.getRetStatus(), status)) {
            binding.totalRetAmt.setText(itemView.getContext().getString(R.string.TEXT_NOW_PAY) + loanInfoList.getTotalRetAmt());
            binding.retAmtDate.setText(itemView.getContext().getString(R.string.TEXT_PAY_DATE) + loanInfoList.getRetAmtDate());
            binding.totalRetAmt.setTextColor(Color.parseColor("#1A1A1A"));
            binding.retAmtDate.setTextColor(Color.parseColor("#1A1A1A"));
        } else {
            binding.totalRetAmt.setTextColor(Color.parseColor("#929292"));
            binding.retAmtDate.setTextColor(Color.parseColor("#929292"));
            binding.totalRetAmt.setText(R.string.TEXT_NOW_PAY_NO);
            binding.retAmtDate.setText(R.string.TEXT_PAY_DATE_NO);
        }
        binding.retStatus.setText(loanInfoList.getRetMsg());

        // Statuses fall into three colour groups, "1" and "2", "3" and "7", then "4", "5" and "6";
        // any other status sets no colour, so the text keeps whatever colour the recycled view
        // last had.
        if (ArrayUtil.contains(loanInfoList.getRetStatus(), "1", "2")) {
            binding.retStatus.setTextColor(Color.parseColor("#0083fe"));
        } else if (ArrayUtil.contains(loanInfoList.getRetStatus(), "3", "7")) {
            binding.retStatus.setTextColor(Color.parseColor("#4ec864"));
        } else if (ArrayUtil.contains(loanInfoList.getRetStatus(), "4", "5", "6")) {
            binding.retStatus.setTextColor(Color.parseColor("#f55151"));
        }
    }
}
