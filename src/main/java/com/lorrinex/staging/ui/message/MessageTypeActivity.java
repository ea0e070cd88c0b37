/*
 * Shows the logged-in user's messages grouped by category, reloading them on every resume and on a
 * pull at the list's end. A logged-out user is sent to login instead. The screen registers for
 * NEW_MESSAGE events, but its update method does nothing, so new messages appear only on the next
 * resume or pull. The five constants are the messNo values that MessageTypeViewModel sorts
 * messages by.
 */
package com.lorrinex.staging.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.databinding.ActivityMessageTypeBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Observable;
import java.util.Observer;

public class MessageTypeActivity extends AbstractContainerActivity implements Observer{
	MessageTypeViewModel viewModel;
	ActivityMessageTypeBinding binding;
	/**
	 * These values 1 to 5 are the switch cases in MessageTypeViewModel.loadMessage. Any messNo
	 * without a constant here is not shown.
	 */
	public final static int SYSTEMATIC_NOTIFICATION=1;
	public final static int STAGE_ASSISTANT=2;
	public final static int REFUND_REMIND=3;
	public final static int IMPORTANT_NOTICE=4;
	public final static int LABI_ACTIVITY=5;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!StagingApplication.from(this).isLoggedIn()){
        	startActivity(new Intent(this, LoginAct.class));
        	finish();
    		return;
    	}
		ObservableManager.getInstance().addObserver(this,
				ObservableManager.ObservableType.NEW_MESSAGE);
		binding=DataBindingUtil.setContentView(this, R.layout.activity_message_type);
		viewModel=new MessageTypeViewModel(this);
		binding.prvMessages.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
		binding.prvMessages.getRefreshableView().setAdapter(viewModel.adapter);
		// The list accepts only a pull at its end, and both callbacks simply reload all
		// categories.
		binding.prvMessages.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		binding.prvMessages
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
					@Override
					public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
						viewModel.loadMessage();
					}
					@Override
					public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
						viewModel.loadMessage();
					}
				});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ObservableManager.getInstance().removeObserver(this,
				ObservableManager.ObservableType.NEW_MESSAGE);
	}
	@Override
	public void update(Observable observable, Object data) {}
	@Override
	protected void onResume() {
		super.onResume();
		// onCreate does not load any data, so this call also fills the list the first time. On the
		// logged-out path, finish is called inside onCreate, and Android then skips onResume, so
		// the view model that was never set is not reached.
		viewModel.loadMessage();
	}
}
