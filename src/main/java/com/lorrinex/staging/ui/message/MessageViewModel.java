/*
 * Pages the user's push messages newest first, 15 at a time. index is the offset of the next page
 * and equals the number of rows already loaded into the adapter. delete and deleteAll keep that
 * offset in step with the database, and the constructor finishes the activity when no user is
 * logged in.
 */
package com.lorrinex.staging.ui.message;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.DatabaseHolder;
import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.db.PushMessageDao;
import com.lorrinex.staging.ui.message.adapter.PushMessageAdapter;

import java.util.List;

public class MessageViewModel {
    private final int limit = 15;
    private int index;

    PushMessageAdapter pushMessageAdapter;

    private MessageActivity activity;
    private DatabaseHolder user;

    public MessageViewModel(MessageActivity activity) {
        this.activity = activity;

        user = StagingApplication.from(AppBootstrap.appContext).getLoggedInUser();
        // no user, exit now
        if (user == null) {
            activity.finish();
        }

        this.pushMessageAdapter = new PushMessageAdapter(activity);
    }

    public void delete(PushMessage pushMessage) {
        user.getSession().delete(pushMessage);
        // Removing one row that was already loaded moves every later row up by one in the
        // descending order. Without the decrement, the next page would skip one message.
        index--;
    }

    public void deleteAll() {
        user.getSession().getPushMessageDao().deleteAll();
        // After everything is deleted, paging starts again from the first row.
        index = 0;

        this.pushMessageAdapter.clear();
        this.pushMessageAdapter.notifyDataSetChanged();
    }

    public void loadMessage() {
        if (user == null)
            return;
        // For example, with index at 30 this fetches rows 30 to 44 by descending receive time. If
        // only 7 come back, index becomes 37.
        List<PushMessage> messages = user.getSession().getPushMessageDao().queryBuilder().limit(limit).offset(index).orderDesc(PushMessageDao.Properties.ReceiveTime).list();
        index += messages.size();
        if (messages.size() < limit) {
        }
        pushMessageAdapter.addAllPushMessage(messages);
        pushMessageAdapter.notifyDataSetChanged();
        // The refresh indicator is ended on every load, including an empty page.
        activity.messageBinding.prvMessages.onRefreshComplete();
    }
}
