/*
 * Shows a full-screen popup that lists an order's overdue repayment records and their total fee.
 * The constructor takes the list and the total text from the model. The popup is built on the
 * first show call and reused after that, so later model changes never appear. Each record fills a
 * data-bound row through a small adapter and view holder.
 */
package com.lorrinex.staging.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.OverDueDetailItemBinding;
import com.lorrinex.staging.proto.model.OrderRepaymentInfoModel;
import com.lorrinex.staging.widget.recycleview.SimpleArrayRecycleAdapter;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

import java.util.List;

public class OverDueDetailView {
    private Activity mParent;
    private PopupWindow popupWindow;
    private List<OrderRepaymentInfoModel.OverDueInfo> infos;
    private String totalFee;

    public OverDueDetailView(Activity activity, OrderRepaymentInfoModel bean) {
        mParent = activity;
        infos = bean.getOverdueInfoList();
        // Stored with the currency unit 元 appended.
        totalFee = bean.getOverdueTotalAmt() + "元";
    }

    private void init() {
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = mParent.getLayoutInflater().inflate(R.layout.layout_over_due_detail, null, false);
        RecyclerView rcl = (RecyclerView) contentView.findViewById(R.id.over_due_recycle);
        // 当逾期记录大于默认行数的时候，显示滚动
        if (infos.size() > 1) {
            float maxHeight = mParent.getResources().getDimension(R.dimen.over_due_detail_dialog_max_height);
            ViewGroup.LayoutParams params = rcl.getLayoutParams();
            params.height = (int) maxHeight;
            rcl.setLayoutParams(params);
        }
        contentView.findViewById(R.id.close).setOnClickListener(v -> popupWindow.dismiss());
        // A tap on the close button or anywhere on the content dismisses the popup.
        contentView.setOnClickListener(v -> popupWindow.dismiss());
        TextView totalPay = (TextView) contentView.findViewById(R.id.total_pay);

        OverDueDetailAdapter adapter = new OverDueDetailAdapter();
        adapter.addAll(infos);
        rcl.setLayoutManager(new LinearLayoutManager(mParent));
        rcl.setAdapter(adapter);

        totalPay.setText(totalFee);
        popupWindow.setContentView(contentView);
    }

    public void show() {
        if (popupWindow == null)
            init();
        if(mParent.getWindow().getDecorView().getWindowToken() != null) // 窗口尚未附加时不显示
            popupWindow.showAtLocation(mParent.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private class OverDueDetailAdapter extends SimpleArrayRecycleAdapter<OrderRepaymentInfoModel.OverDueInfo> {

        @Override
        public ViewHolder<OrderRepaymentInfoModel.OverDueInfo> onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same holder, built with the activity as its context.
            return new OverDueViewHolder(mParent, parent);
        }
    }

    private class OverDueViewHolder extends ViewHolder<OrderRepaymentInfoModel.OverDueInfo> {
        OverDueDetailItemBinding binding;

        public OverDueViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_order_over_due_detail);
            // Binds the row view already built by the base holder instead of inflating another.
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        protected void updateView(OrderRepaymentInfoModel.OverDueInfo bean) {
            // Setting the model variable lets the row layout fill its fields through data binding.
            binding.setOverDueInfo(bean);
        }
    }
}
