/*
 * Shows a fixed list of push messages passed in through the Intent extra "msgList". The presenter
 * is injected through the application's business component with a MessageModule bound to this
 * activity. The view model is built directly here, not injected. The layout is inflated first,
 * because the binding it returns is used by every later step.
 */
package com.lorrinex.staging.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.ActivityMessageContentBinding;
import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.message.module.MessageModule;
import com.lorrinex.staging.ui.message.presenter.MessagePresenter;

import java.util.List;

public class MessageContentActivity extends AbstractContainerActivity {
    MessageContentViewModel viewModel;
    ActivityMessageContentBinding binding;
    List<PushMessage> msgList;
    android.support.v4.util.ArrayMap<Integer, String> arrayMap = new android.support.v4.util.ArrayMap<>();
    MessagePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_content);
        // Injection runs after setContentView, and it is what fills the presenter field.
        StagingApplication.from(this).getBizComponent().messageComponent(new MessageModule(this)).inject(this);
        viewModel = new MessageContentViewModel(this);

        // The extra must be a Serializable List of PushMessage, because the cast is unchecked. If
        // the extra is missing, null is passed on to loadData unchanged.
        msgList = (List<PushMessage>) getIntent().getSerializableExtra("msgList");

        binding.rvMessages.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMessages.setAdapter(viewModel.adapter);
        // The adapter is attached before its data is set, so notifyDataSetChanged inside loadData
        // redraws a list that is already on screen.
        viewModel.loadData(msgList);
    }
}
