/*
 * Binds one PushNotice into a push-message row and handles taps on it. The constructor inflates
 * the layout, binds it and registers the holder as the root's click listener. updateView sets the
 * item and colors the content text by message type. A tap marks the backing message read, rebinds
 * the item, and then opens a web page, the order detail screen or the loan agreement screen, in
 * that order of preference.
 */
package com.lorrinex.staging.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.databinding.PushMessageItemBinding;
import com.lorrinex.staging.push.PushMessageQueries;
import com.lorrinex.staging.psuh.content.PushActionMessage;
import com.lorrinex.staging.psuh.content.PushLinkMessage;
import com.lorrinex.staging.psuh.content.PushNotice;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.lorrinex.staging.ui.proto.LoanProtoAct;
import com.lorrinex.staging.widget.recycleview.ViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MessageHolder extends ViewHolder<PushNotice> implements View.OnClickListener {

    /**
     * Maps a message type to a content text color: type 3 is red and types 1, 2, 4 and 5 use the
     * primary theme color. Because it is filled in a static block, AppBootstrap.appContext must
     * already be set when this class first loads.
     */
    static final SparseArray<Integer> messageTitleColorMap = new SparseArray<>();

    static {
        messageTitleColorMap.put(1, AppBootstrap.appContext.getResources().getColor(R.color.theme_color_primary));
        messageTitleColorMap.put(2, AppBootstrap.appContext.getResources().getColor(R.color.theme_color_primary));
        messageTitleColorMap.put(3, AppBootstrap.appContext.getResources().getColor(R.color.text_color_red));
        messageTitleColorMap.put(4, AppBootstrap.appContext.getResources().getColor(R.color.theme_color_primary));
        messageTitleColorMap.put(5, AppBootstrap.appContext.getResources().getColor(R.color.theme_color_primary));
    }

    PushMessageItemBinding binding;

    public MessageHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_push_message);
        // The root view is the click target, so onClick runs for any tap on the row.
        binding = (PushMessageItemBinding) DataBindingUtil.bind(itemView);
        binding.getRoot().setOnClickListener(this);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        PushNotice notice = get();
        // Marks the message read before navigating, then rebinds the same notice so the row
        // redraws with its updated state.
        PushMessageQueries.markRead(notice.getMessage());
        binding.setItem(notice);

        // A non-empty URL takes priority over both subclass branches, and a notice with no URL
        // that matches neither subclass does nothing beyond the read marking.
        if (!TextUtils.isEmpty(notice.getUrl())) {
            WebPageAct.openUrl(getContext(), notice.getUrl());
        } else if (notice instanceof PushLinkMessage) {
            Intent intent = new Intent(getContext(), OrderDetailAct.class);
            LoanInfoList loanInfoList = new LoanInfoList();
            loanInfoList.setId(((PushLinkMessage) notice).getLoanId());
            intent.putExtra("loanInfoList", loanInfoList);
            getContext().startActivity(intent);
        } else if (notice instanceof PushActionMessage) {
            Intent intent = new Intent(getContext(), LoanProtoAct.class);
            intent.putExtra("key_order_id", ((PushActionMessage) notice).getOrderId());
            intent.putExtra("loan_code", ((PushActionMessage) notice).getLoanCode());
            intent.putExtra("type", "2");
            getContext().startActivity(intent);
        }
    }

    @Override
    protected void updateView(PushNotice item) {
        binding.setItem(item);
        // The lookup uses the stored message's getMsgType, not its message number. Types missing
        // from the map fall back to the primary theme color.
        binding.contentView.setTextColor(messageTitleColorMap.get(item.getMessage().getMsgType(), AppBootstrap.appContext.getResources().getColor(R.color.theme_color_primary)));
    }
}
