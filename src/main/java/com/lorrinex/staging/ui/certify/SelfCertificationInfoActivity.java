/*
 * Shows the self certification list. It injects its view model and loading model, binds the
 * layout, and connects a pull-to-refresh list to the view model's adapter. Data loads on resume
 * only while the adapter is empty, and reloads after every activity result. The loading model is
 * bound to the layout, so its state reaches the view.
 */
package com.lorrinex.staging.ui.certify;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.SelfCertificationInfoBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.widget.loading.model.LoadingModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import dagger.android.AndroidInjection;

public class SelfCertificationInfoActivity extends AbstractContainerActivity {
    SelfCertificationViewModel model;

    LoadingModel loadingModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before the binding code below, which reads model and loadingModel;
        // both fields are null until this call.
        AndroidInjection.inject(this);
        SelfCertificationInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_self_certification_info);
        // Pull-to-refresh is disabled, so the list scrolls as a plain RecyclerView and is
        // refreshed only through onResume and onActivityResult.
        binding.certificationList.setMode(PullToRefreshBase.Mode.DISABLED);
        ((RecyclerView) binding.certificationList.getRefreshableView()).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.certificationList.getRefreshableView()).addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .size(getResources().getDimensionPixelSize(R.dimen.item_divider_line_height))
                .color(getResources().getColor(R.color.line_divider_color)).build());
        ((RecyclerView) binding.certificationList.getRefreshableView()).setAdapter(model.mCertificationInfoAdapter);
        binding.setModel(loadingModel);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Once items are shown, later resumes, such as returning from the background, do not load
        // again.
        if (model.mCertificationInfoAdapter.getItemCount() == 0) {
            model.loadInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads whatever the requestCode and resultCode are, so every return from a started
        // screen refreshes the list.
        model.loadInfo();
    }
}
