package com.lorrinex.staging.ui.home.kefu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.databinding.FragmentKfBinding;
import com.lorrinex.staging.push.PushMessageQueries;
import com.lorrinex.staging.ui.BaseFragment;
import com.lorrinex.staging.ui.home.kefu.adapter.HelpAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import dagger.android.support.AndroidSupportInjection;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

/**
 * Help and contact screen. It observes NEW_MESSAGE so the message icon can switch between its new
 * and plain drawables.
 */
public class KFFragment extends BaseFragment implements Observer {

    @Inject
    KFViewModel model;
    public FragmentKfBinding binding;
    HelpAdapter adapter;

    @Override
    protected View createSubView(LayoutInflater inflater, ViewGroup parent, Bundle
            savedInstanceState) {
        // Injection must happen before the model is bound below, or setViewModel would receive
        // null.
        AndroidSupportInjection.inject(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kf, parent, false);
        binding.kfContent.setViewModel(model);
        adapter = new HelpAdapter();
        // Pull-to-refresh is turned off; the wrapper only hosts the RecyclerView.
        binding.kfRecycleView.setMode(PullToRefreshBase.Mode.DISABLED);
        ((RecyclerView) binding.kfRecycleView.getRefreshableView()).setLayoutManager(new
                LinearLayoutManager(getContext()));
        ((RecyclerView) binding.kfRecycleView.getRefreshableView()).setAdapter(adapter);
        ((RecyclerView) binding.kfRecycleView.getRefreshableView()).addItemDecoration(new com
                .yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this.getContext())
                .size(getResources().getDimensionPixelSize(R.dimen.item_divider_line_height)).color(0)
                .build());
        binding.setViewModel(model);
        return binding.getRoot();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is registered in onCreate and removed in onDestroy, so updates can arrive
        // while no view exists; update only touches the model.
        ObservableManager.getInstance().addObserver(this, ObservableManager.ObservableType
                .NEW_MESSAGE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ObservableManager.getInstance().removeObserver(this, ObservableManager.ObservableType
                .NEW_MESSAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Help items load only while the adapter is empty, so returning to the screen does not
        // append the list twice.
        if (((RecyclerView) binding.kfRecycleView.getRefreshableView()).getAdapter()
                .getItemCount() == 0) {
            model.loadHelpMsg(list -> {
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
            });
        }
        // When logged out, the icon keeps its current value.
        if (StagingApplication.from(getContext()).isLoggedIn()) {
            final boolean hasNewMessage = PushMessageQueries.countUnread() > 0;
            model.messageIcon.set(hasNewMessage ? R.drawable.ic_message_new : R.drawable
                    .ic_message);
        }
    }


    /**
     * The unread count is read here, and the icon change is posted to the UI thread whatever
     * thread sends the notification.
     */
    @Override
    public void update(Observable observable, Object o) {
        final boolean hasNewMessage = PushMessageQueries.countUnread() > 0;
        AppBootstrap.getInstance().runOnUiThread(() -> model.messageIcon.set(hasNewMessage ? R
                .drawable.ic_message_new : R.drawable.ic_message));
    }
}
