/*
 * Lists one row per message category, using the first message of each category as that row's
 * preview. setMessage receives lists keyed by category number and builds the row list from them.
 * Each bind shows the preview's parsed title, content and time, sets the badge and its background,
 * and counts unread messages in that category. A row click opens MessageContentActivity with the
 * full list for that category as a serializable extra.
 */
package com.lorrinex.staging.ui.message.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.net.GsonHelper;
import com.lorrinex.staging.psuh.content.PushMessageRouter;
import com.lorrinex.staging.psuh.content.PushNotice;
import com.lorrinex.staging.ui.message.MessageContentActivity;
import com.lorrinex.staging.ui.message.MessageTypeActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageTypeAdapter extends RecyclerView.Adapter<MessageTypeHolder> {
    private MessageTypeActivity activity;
    /**
     * Holds one preview message per non-empty category, in ascending key order. It is rebuilt by
     * setMessage and is null before the first call.
     */
    private List<PushMessage> msgList;
    /**
     * Maps a category number to all of its messages. It is read both for unread counts and for the
     * list handed to the detail screen.
     */
    private HashMap<Integer,List<PushMessage>> listMap;

    public MessageTypeAdapter(MessageTypeActivity activity){
        this.activity = activity;
    }

    /**
     * Counts the messages in the category whose getIsRead is false, then shows that count on the
     * badge or hides the badge when the count is zero. For example, three messages of which one is
     * unread show "1".
     */
    private void setMsgCount(MessageTypeHolder holder, int messNo) {
        int count = 0;
        int size = listMap.get(messNo).size();
        if(size != 0) {
            for (int i = 0; i < size; ++i) {
                if (!listMap.get(messNo).get(i).getIsRead()) {
                    ++count;
                }
            }
        }

        if(count > 0) {
            holder.binding.msgCount.setVisibility(View.VISIBLE);
            holder.binding.msgCount.setText(count + "");
        } else {
            holder.binding.msgCount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return msgList == null ? 0 : msgList.size();
    }

    @Override
    public void onBindViewHolder(MessageTypeHolder holder, int position) {
        PushMessage message = msgList.get(position);
        final PushNotice pushNotice = GsonHelper.getInstance().fromJson(message.getMsgEntity(), PushMessageRouter.getMessageClass(message.getMsgType()));
        holder.binding.msgTitle.setText(pushNotice.getTitle());
        holder.binding.msgContent.setText(pushNotice.getContent());
        holder.binding.time.setText(pushNotice.getTime());

        // Final, so the click lambda below captures the category number of this bind rather than
        // reading the message again.
        final int messNo = message.getMessNo();

        // Categories outside 1–5 get no unread count and no background update, so a recycled
        // holder keeps the previous row's values.
        switch (messNo) {
            case 1:
                setMsgCount(holder, 1);     // 系统通知
                holder.binding.msgType.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_system_notice));
                break;
            case 2:
                setMsgCount(holder, 2);
                holder.binding.msgType.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_stage_assistance));
                break;
            case 3:
                setMsgCount(holder, 3);      // 还款提醒
                holder.binding.msgType.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_refund_remind));
                break;
            case 4:
                setMsgCount(holder, 4);      // 重要公告
                holder.binding.msgType.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_important_notice));
                break;
            case 5:
                setMsgCount(holder, 5);      // 拉比活动
                holder.binding.msgType.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_labi_active));
                break;
        }
        // Break the type label into two lines at its middle
        String title = message.getMessMsg().toString();
        // A newline goes before index length/2, so a four-character label splits two and two, and
        // a five-character label splits two and three.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < title.length(); i++) {
            if (i == title.length() / 2) {
                sb.append("\n");
            }
            sb.append(title.charAt(i));
        }
        holder.binding.msgType.setText(sb);

        holder.binding.root.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(activity, MessageContentActivity.class);

            // Passes the whole category list to the detail screen, which relies on the list being
            // Serializable. An unknown category starts the screen with no list extra.
            switch (messNo) {
                case 1:
                    intent.putExtra("msgList", (Serializable) listMap.get(1));
                    break;
                case 2:
                    intent.putExtra("msgList", (Serializable) listMap.get(2));
                    break;
                case 3:
                    intent.putExtra("msgList", (Serializable) listMap.get(3));
                    break;
                case 4:
                    intent.putExtra("msgList", (Serializable) listMap.get(4));
                    break;
                case 5:
                    intent.putExtra("msgList", (Serializable) listMap.get(5));
                    break;
            }
            activity.startActivity(intent);
        });
    }

    @Override
    public MessageTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_message_classify, parent, false);
        return new MessageTypeHolder(view);
    }

    /**
     * Walks keys 1 through listMap.size() and keeps the first message of each non-null, non-empty
     * list. With keys 1, 2 and 3 holding lists of sizes 2, 0 and 1, two rows result. No notify
     * call is made here.
     */
    public void setMessage(HashMap<Integer,List<PushMessage>> listMap){
        this.listMap = listMap;
        msgList = new ArrayList<PushMessage>();
        for (int i=1;i<=listMap.size();i++) {
            if(listMap.get(i)!=null&&listMap.get(i).size()!=0) {
                msgList.add(listMap.get(i).get(0));
            }
        }
    }
}
