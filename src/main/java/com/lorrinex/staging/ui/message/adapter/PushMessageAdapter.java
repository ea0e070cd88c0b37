/*
 * Feeds stored push messages into a generic array adapter of PushNotice items, with each row drawn
 * by a MessageHolder. Every add method parses the message's JSON entity into the notice class
 * picked from its type, links the notice back to its message, and adds it to the adapter.
 * realBeans keeps the raw messages at the same indexes as the notices, as long as items are added
 * only through these methods.
 */
package com.lorrinex.staging.ui.message.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.net.GsonHelper;
import com.lorrinex.staging.psuh.content.PushMessageRouter;
import com.lorrinex.staging.psuh.content.PushNotice;
import com.lorrinex.staging.widget.recycleview.SimpleArrayRecycleAdapter;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class PushMessageAdapter extends SimpleArrayRecycleAdapter<PushNotice> {

    private Activity activity;
    /**
     * Public and parallel to the adapter's notice list: an insert at idx goes into both lists at
     * the same position.
     */
    public final List<PushMessage> realBeans = new ArrayList<PushMessage>();

    public PushMessageAdapter(Activity activity) {
        this.activity = activity;
    }

    public void addAllPushMessage(int idx, Collection<PushMessage> pushMessage) {
        // The raw messages are inserted first, then the parsed notices go in as one batch at the
        // same index.
        realBeans.addAll(idx, pushMessage);
        final Iterator<PushMessage> i = pushMessage.iterator();
        final List<PushNotice> list = new ArrayList<PushNotice>();
        while (i.hasNext()) {
            PushMessage msg = i.next();
            PushNotice notice = GsonHelper.getInstance().fromJson(msg.getMsgEntity(), PushMessageRouter.getMessageClass(msg.getMsgType()));
            // Links the notice back to its stored message, which MessageHolder needs for marking
            // the message read and choosing the text color.
            notice.setMessage(msg);
            list.add(notice);
        }
        super.addAll(idx, list);
    }

    public void addAllPushMessage(Collection<PushMessage> pushMessage) {
        realBeans.addAll(pushMessage);
        final Iterator<PushMessage> i = pushMessage.iterator();
        while (i.hasNext()) {
            PushMessage msg = i.next();
            PushNotice notice = GsonHelper.getInstance().fromJson(msg.getMsgEntity(), PushMessageRouter.getMessageClass(msg.getMsgType()));
            notice.setMessage(msg);
            // Unlike the indexed overload, notices here are appended one at a time.
            super.add(notice);
        }
    }

    public void addPushMessage(int idx, PushMessage message) {
        realBeans.add(idx, message);
        PushNotice notice = GsonHelper.getInstance().fromJson(message.getMsgEntity(), PushMessageRouter.getMessageClass(message.getMsgType()));
        notice.setMessage(message);
        super.add(idx, notice);
    }

    public void addPushMessage(PushMessage message) {
        realBeans.add(message);
        PushNotice notice = GsonHelper.getInstance().fromJson(message.getMsgEntity(), PushMessageRouter.getMessageClass(message.getMsgType()));
        notice.setMessage(message);
        super.add(notice);
    }

    @Override
    public ViewHolder<PushNotice> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the activity as its context, which is what its clicks use to start
        // other screens.
        return new MessageHolder(activity, parent);
    }

}
