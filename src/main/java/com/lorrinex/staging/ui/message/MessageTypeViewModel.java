/*
 * Reads every stored push message for the logged-in user, with no paging. It sorts the messages by
 * messNo into five category lists, passes the map to the adapter and ends the pull-to-refresh
 * animation.
 */
package com.lorrinex.staging.ui.message;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.DatabaseHolder;
import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.ui.message.adapter.MessageTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageTypeViewModel {
	public MessageTypeAdapter adapter;
	
	private MessageTypeActivity activity;
	private DatabaseHolder user;
	
	public MessageTypeViewModel(MessageTypeActivity activity){
		this.activity=activity;
		// When no user is logged in, the activity is finished, but the adapter is still built so
		// that MessageTypeActivity can attach it. loadMessage then returns early.
		user = StagingApplication.from(AppBootstrap.appContext).getLoggedInUser();
		if(user==null)
			activity.finish();
		adapter = new MessageTypeAdapter(activity);
		
	}
	public void loadMessage(){
		if(user==null)
			return;
		List<PushMessage> pushMessages=user.getSession().getPushMessageDao().loadAll();
		// With no messages the five lists stay empty, so the adapter is cleared and the refresh
		// still completes.
		if(pushMessages==null||pushMessages.size()==0){
			pushMessages=new ArrayList<>();
		}
		List<PushMessage> systematicList=new ArrayList<>();
		List<PushMessage> stageAssistantList=new ArrayList<>();
		List<PushMessage> refundRemindList=new ArrayList<>();
		List<PushMessage> importantNoticeList=new ArrayList<>();
		List<PushMessage> labiActivityList=new ArrayList<>();
		HashMap<Integer,List<PushMessage>> pushMessageMap=new HashMap<>();
		// Each message goes into exactly one list by its messNo, and values outside 1 to 5 are
		// dropped. For example, messNo values 3, 3, 5 and 7 give two refund reminders and one
		// activity message, and the 7 is left out.
		for(int i=0;i<pushMessages.size();i++){
			switch (pushMessages.get(i).getMessNo()) {
			case MessageTypeActivity.SYSTEMATIC_NOTIFICATION:
				systematicList.add(pushMessages.get(i));
				break;
			case MessageTypeActivity.STAGE_ASSISTANT:
				stageAssistantList.add(pushMessages.get(i));
				break;
			case MessageTypeActivity.REFUND_REMIND:
				refundRemindList.add(pushMessages.get(i));
				break;
			case MessageTypeActivity.IMPORTANT_NOTICE:
				importantNoticeList.add(pushMessages.get(i));
				break;
			case MessageTypeActivity.LABI_ACTIVITY:
				labiActivityList.add(pushMessages.get(i));
				break;
			}
		}
		// All five keys are always put, even for empty lists, so the adapter always receives five
		// entries.
		pushMessageMap.put(MessageTypeActivity.SYSTEMATIC_NOTIFICATION, systematicList);
		pushMessageMap.put(MessageTypeActivity.STAGE_ASSISTANT, stageAssistantList);
		pushMessageMap.put(MessageTypeActivity.REFUND_REMIND, refundRemindList);
		pushMessageMap.put(MessageTypeActivity.IMPORTANT_NOTICE, importantNoticeList);
		pushMessageMap.put(MessageTypeActivity.LABI_ACTIVITY, labiActivityList);
		adapter.setMessage(pushMessageMap);
		adapter.notifyDataSetChanged();
		// This step runs even when there is no data. Otherwise the refresh indicator started by a
		// pull would never stop.
		activity.binding.prvMessages.onRefreshComplete();
	}
}
