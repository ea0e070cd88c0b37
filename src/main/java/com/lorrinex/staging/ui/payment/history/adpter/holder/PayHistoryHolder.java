/*
 * Fills one payment-history row from a Record through data binding. The amount and the receipt
 * description are formatted into string resources. The record's status code decides whether the
 * status message is enabled and what the second detail line shows.
 */
package com.lorrinex.staging.ui.payment.history.adpter.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.PayHistoryItemBinding;
import com.lorrinex.staging.proto.model.ActivePayRecordModel;
import com.lorrinex.staging.ui.payment.viewModel.PayResultViewModel;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

public class PayHistoryHolder extends ViewHolder<ActivePayRecordModel.Record> {
    PayHistoryItemBinding binding;

    public PayHistoryHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_pay_history);
        // The binding has to be attached to the inflated itemView once here, because updateView
        // writes through it on every bind.
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    protected void updateView(ActivePayRecordModel.Record item) {
        binding.setRecord(item);
        binding.payMoney.setText(getContext().getString(R.string.pay_plan_actually_pay_money, item.getRetAmt()));
        binding.nextContent.setText(getContext().getString(R.string.pay_history_pay_type, item.getReceiptDesc()));

        // A status code that getStatus does not map gives null; the status views then keep
        // whatever the previously bound record left in them.
        PayResultViewModel.PayResultStatus status = PayResultViewModel.PayResultStatus.getStatus(item.getRetStatus());
        if (status != null) {
            switch (status) {
                case waiting:
                    binding.retStatusMsg.setEnabled(true);
                    // Waiting rows show the remark only when it is non-empty; otherwise the line
                    // is removed from the layout with GONE.
                    if (!TextUtils.isEmpty(item.getRemark())) {
                        binding.nextContentTwo.setVisibility(View.VISIBLE);
                        binding.nextContentTwo.setText(item.getRemark());
                    } else {
                        binding.nextContentTwo.setVisibility(View.GONE);
                    }
                    break;
                case success:
                    binding.retStatusMsg.setEnabled(true);
                    binding.nextContentTwo.setVisibility(View.GONE);
                    break;
                case failed:
                    // Failed rows disable the status message and show the request message in the
                    // second line, if there is one.
                    binding.retStatusMsg.setEnabled(false);
                    if (!TextUtils.isEmpty(item.getReqMsg())) {
                        binding.nextContentTwo.setVisibility(View.VISIBLE);
                        binding.nextContentTwo.setText(item.getReqMsg());
                    } else {
                        binding.nextContentTwo.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }
}
