/*
 * Shows the logged-in user's stored push messages, newest first, in a list that loads 15 more rows
 * each time the user pulls at its end. A logged-out user is sent to the login screen instead. The
 * model field must be injected before any other step, because every later step reads it. While the
 * screen exists, it observes NEW_MESSAGE events and puts newly arrived messages at the top. A
 * title-bar menu clears all messages after a confirmation dialog, and that menu is shown only
 * while the list has rows, which is rechecked after every change.
 */
package com.lorrinex.staging.ui.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.databinding.ActivityMessageBinding;
import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.push.PushMessageQueries;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import rx.functions.Action0;

public class MessageActivity extends AbstractContainerActivity implements Observer {
    ActivityMessageBinding messageBinding;

    MessageViewModel model;

    View menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The login check runs before injection and observer registration, so on the logged-out
        // path no model is created and nothing is registered.
        if (!StagingApplication.from(this).isLoggedIn()) {
            startActivity(new Intent(this, LoginAct.class));
            finish();
            return;
        }

        AndroidInjection.inject(this);

        ObservableManager.getInstance().addObserver(this, ObservableManager.ObservableType.NEW_MESSAGE);

        messageBinding = DataBindingUtil.setContentView(this, R.layout.activity_message);

        // The menu is inflated with no parent, because the next step attaches it to the title bar.
        menu = getLayoutInflater().inflate(R.layout.layout_meesage_center_menu, null, false);

        messageBinding.titleBar.addViewInRight(menu);

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog asks whether to clear the messages. The action empties both the
                // database and the adapter, so the item count that follows is 0 and the menu is
                // hidden.
                alertDialog("清空消息?", new Action0() {
                    @Override
                    public void call() {
                        model.deleteAll();
                        menu.setVisibility(model.pushMessageAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
                    }
                });
            }
        });

        messageBinding.prvMessages.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        messageBinding.prvMessages.getRefreshableView().setAdapter(model.pushMessageAdapter);

        // The list accepts only a pull at its end. Both callbacks below still do the same thing:
        // load the next page and recheck the menu.
        messageBinding.prvMessages.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        messageBinding.prvMessages.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                model.loadMessage();
                menu.setVisibility(model.pushMessageAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                model.loadMessage();
                menu.setVisibility(model.pushMessageAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // The first page is loaded here. Without this call the list would stay empty until the
        // first pull.
        model.loadMessage();

        menu.setVisibility(model.pushMessageAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObservableManager.getInstance().removeObserver(this, ObservableManager.ObservableType.NEW_MESSAGE);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The list is newest first, so item 0 holds the latest receive time shown. For example, if
        // the top row was received at time T, T in milliseconds is passed as the cutoff. An empty
        // adapter passes 0 instead.
        final List<PushMessage> pushMessages = PushMessageQueries.queryMessagesSince(
                model.pushMessageAdapter.getItemCount() > 0 ? model.pushMessageAdapter.realBeans.get(0).getReceiveTime().getTime() : 0);
        // A null or empty result posts nothing, so the list and the menu stay as they are.
        if (pushMessages != null && pushMessages.size() > 0) {
            // Prepending at index 0 keeps newest-first order. This runs on whatever thread called
            // update, so the adapter change and the redraw are posted to the UI thread.
            AppBootstrap.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    model.pushMessageAdapter.addAllPushMessage(0, pushMessages);
                    model.pushMessageAdapter.notifyDataSetChanged();
                    menu.setVisibility(model.pushMessageAdapter.getItemCount() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
            });
        }
    }
}
