/*
 * Lists overdue certification items. onCreate injects the view model and loading model, writes
 * key_huoti_type to PreferenceStore and wires a non-refreshing RecyclerView to the view model's
 * adapter. The list loads from onResume while that adapter is empty and again after every activity
 * result. The back key goes to the view model first.
 */
package com.lorrinex.staging.ui.certify;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.OverdueCertificationInfoBinding;
import com.lorrinex.staging.ui.MVVMActivity;
import com.lorrinex.staging.widget.loading.model.LoadingModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class OverDueCertificationInfoActivity extends MVVMActivity {
    @Inject
    OverDueCertificationViewModel model;

    @Inject
    LoadingModel loadingModel;

    public static final String KEY_NEED_CALCULATE_CREDIT = "calculate_credit";

    @Override
    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
        model.loadInfo();
    }

    @Override
    public void onBackPressed() {
        // The view model returns true when it has consumed the back press; only otherwise does the
        // activity go back as usual.
        if (!model.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);
        // Overwrites any earlier value of key_huoti_type each time this screen is created.
        PreferenceStore.getDefault().putString("key_huoti_type","2");
        OverdueCertificationInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_overdue_certification_info);
        // With pull-to-refresh disabled, the list reloads only through onResume and
        // handleActivityResult. The inner RecyclerView then gets a vertical LinearLayoutManager, a
        // divider sized from item_divider_line_height, and the adapter owned by the view model.
        binding.certificationList.setMode(PullToRefreshBase.Mode.DISABLED);
        ((RecyclerView) binding.certificationList.getRefreshableView()).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.certificationList.getRefreshableView()).addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .size(getResources().getDimensionPixelSize(R.dimen.item_divider_line_height))
                .color(getResources().getColor(R.color.line_divider_color))
                .build());
        ((RecyclerView) binding.certificationList.getRefreshableView()).setAdapter(model.mCertificationInfoAdapter);
        // The layout binds to the loading model, not to the certification view model, which here
        // only supplies the adapter.
        binding.setModel(loadingModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only while the adapter is empty, so returning to a filled list does not refetch;
        // handleActivityResult covers reloads.
        if (model.mCertificationInfoAdapter.getItemCount() == 0) {
            model.loadInfo();
        }
    }
}
