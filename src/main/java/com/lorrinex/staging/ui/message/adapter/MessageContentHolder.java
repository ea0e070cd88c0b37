/*
 * Holds the data binding for one row of the per-category message list, and forwards clicks on the
 * holder itself to the GrowingIO agent.
 */
package com.lorrinex.staging.ui.message.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorrinex.staging.databinding.PushMessageContentBinding;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MessageContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    PushMessageContentBinding binding;

    public MessageContentHolder(View itemView) {
        super(itemView);
        binding=(PushMessageContentBinding) DataBindingUtil.bind(itemView);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The only action is reporting the click to the GrowingIO tracking agent.
        VdsAgent.onClick(this, v);
    }
}
