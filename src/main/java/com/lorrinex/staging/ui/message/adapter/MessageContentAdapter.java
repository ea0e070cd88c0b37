/*
 * Shows every push message of one category as a row. Each bind parses the message's JSON entity
 * into the notice class that PushMessageRouter picks from its type, fills in title, content and
 * time, and sets the badge background from the message number. Binding a row also marks its
 * message read. Tapping a row opens a screen chosen from the notice's URL, its subclass, or the
 * message's jump-page code. setMsgList stores the list by reference, so the caller must notify the
 * adapter after replacing it.
 */
package com.lorrinex.staging.ui.message.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.net.GsonHelper;
import com.lorrinex.staging.push.PushMessageQueries;
import com.lorrinex.staging.psuh.content.PushActionMessage;
import com.lorrinex.staging.psuh.content.PushLinkMessage;
import com.lorrinex.staging.psuh.content.PushMessageRouter;
import com.lorrinex.staging.psuh.content.PushNotice;
import com.lorrinex.staging.ui.ContainerActivity;
import com.lorrinex.staging.ui.certify.SelfCertificationInfoActivity;
import com.lorrinex.staging.ui.message.MessageContentActivity;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;
import com.lorrinex.staging.ui.proto.LoanProtoAct;

import java.util.List;

public class MessageContentAdapter extends RecyclerView.Adapter<MessageContentHolder> {
    /**
     * Serves as the context for loading drawables and for starting every screen a row click opens.
     */
    private MessageContentActivity activity;
    /**
     * Stays null until setMsgList is called, and getItemCount reports zero rows while it is null.
     */
    private List<PushMessage> msgList;

    public MessageContentAdapter(MessageContentActivity activity){
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return msgList == null ? 0 : msgList.size();
    }

    @Override
    public void onBindViewHolder(MessageContentHolder holder, int position) {
        final PushMessage message = msgList.get(position);
        // The Gson target class depends on getMsgType. The instanceof checks in the click handler
        // only match because the notice was built as that subclass here.
        final PushNotice pushNotice= GsonHelper.getInstance().fromJson(message.getMsgEntity(), PushMessageRouter.getMessageClass(message.getMsgType()));
        holder.binding.msgTitle.setText(pushNotice.getTitle());
        holder.binding.msgContent.setText(pushNotice.getContent());
        holder.binding.time.setText(pushNotice.getTime());

        // Numbers outside 1–5 set no background, so a recycled holder keeps the badge drawable
        // from whichever row it showed before.
        switch (message.getMessNo()){
            case 1:
                holder.binding.msgType.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_system_notice));
                break;
            case 2:
                holder.binding.msgType.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_stage_assistance));
                break;
            case 3:
                holder.binding.msgType.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_refund_remind));
                break;
            case 4:
                holder.binding.msgType.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_important_notice));
                break;
            case 5:
                holder.binding.msgType.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_msg_labi_active));
                break;
        }
        // Break the type label into two lines at its middle
        String title=message.getMessMsg().toString();
        // A newline goes before the character at index length/2. "ABCD" gives "AB\nCD", "ABCDE"
        // gives "AB\nCDE", and a one-character label gets a leading newline because 1/2 is 0.
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<title.length();i++){
            if(i==title.length()/2){
                sb.append("\n");
            }
            sb.append(title.charAt(i));
        }
        holder.binding.msgType.setText(sb);

        // Runs on every bind, so scrolling a row into view counts as reading it even if it is
        // never tapped.
        PushMessageQueries.markRead(message);

        // The checks run in order: a non-empty URL wins over the notice's subclass, and the
        // jump-page code is read only when none of those apply.
        holder.binding.root.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(pushNotice.getUrl())) {
                WebPageAct.openUrl(activity, pushNotice.getUrl());
            } else if (pushNotice instanceof PushLinkMessage) {
                Intent intent = new Intent(activity, OrderDetailAct.class);
                LoanInfoList loanInfoList = new LoanInfoList();
                loanInfoList.setId(((PushLinkMessage) pushNotice).getLoanId());
                // Only the loan id is filled in the LoanInfoList passed to the order detail
                // screen.
                intent.putExtra("loanInfoList", loanInfoList);
                activity.startActivity(intent);
            } else if (pushNotice instanceof PushActionMessage) {
                Intent intent = new Intent(activity, LoanProtoAct.class);
                intent.putExtra("key_order_id", ((PushActionMessage) pushNotice).getOrderId());
                intent.putExtra("loan_code", ((PushActionMessage) pushNotice).getLoanCode());
                // The order id, loan code and a fixed type of "2" are passed as extras.
                intent.putExtra("type", "2");
                activity.startActivity(intent);
            }else if (message.getJumpPage()!=0){
                Intent intent=new Intent();
                switch (message.getJumpPage()){
                    case 1:
                        intent.setClass(activity, PettyLoanAct.class);//马上借款
                        break;
                    case 3:
                        intent.setClass(activity, ContainerActivity.class);
                        break;
                    case 4:
                        intent.setClass(activity, SelfCertificationInfoActivity.class);//个人资料
                        break;
                    default:
                        return;
                }
                activity.startActivity(intent);
            }

        });
    }

    @Override
    public MessageContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_message_content, parent, false);
        return new MessageContentHolder(view);
    }

    /**
     * The caller's list is kept as-is, and no notify call happens here.
     */
    public void setMsgList(List<PushMessage> msgList){
        this.msgList = msgList;
    }
}
