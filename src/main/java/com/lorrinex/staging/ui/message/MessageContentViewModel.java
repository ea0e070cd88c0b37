/*
 * Wraps a MessageContentAdapter built from the activity. loadData replaces the adapter's message
 * list and then redraws every row.
 */
package com.lorrinex.staging.ui.message;

import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.ui.message.adapter.MessageContentAdapter;

import java.util.List;

public class MessageContentViewModel {
    public MessageContentAdapter adapter;

    private MessageContentActivity activity;

    public MessageContentViewModel(MessageContentActivity activity) {
        this.activity = activity;
        adapter = new MessageContentAdapter(activity);
    }

    public void loadData(List<PushMessage> pushMessages) {
        adapter.setMsgList(pushMessages);
        adapter.notifyDataSetChanged();
    }
}
