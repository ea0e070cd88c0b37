/*
 * Shows one merchant's business info as a list whose first row is a CommodityHeaderModel, followed
 * by its commodities. loadCommodity uses the model from the launching intent when there is one,
 * and otherwise fetches it through IStatusBiz. updateModel then sets up the RecyclerView and the
 * adapter on the UI thread. The activity closes itself whenever an activity it started returns
 * RESULT_OK.
 */
package com.lorrinex.staging.ui.bu.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.QueryBusinessInfoModel;
import com.lorrinex.staging.ui.BaseActivityPresenter;
import com.lorrinex.staging.ui.bu.CommodityAct;
import com.lorrinex.staging.ui.bu.adpter.CommodityAdapter;
import com.lorrinex.staging.ui.bu.model.CommodityHeaderModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class CommodityPresenter extends BaseActivityPresenter<CommodityAct> {
    private IStatusBiz mBusinessBiz;

    public CommodityPresenter(CommodityAct act, IStatusBiz recommendBiz) {
        super(act);
        mBusinessBiz = recommendBiz;
    }
    final void updateModel(QueryBusinessInfoModel model) {
        PullToRefreshRecyclerView list = activity.provideActCommodityBinding().commodityList;
        ((RecyclerView) list.getRefreshableView()).setLayoutManager(new LinearLayoutManager(activity));
        // Pull-to-refresh is turned off, and the divider added next has a margin of 1 in unit type
        // 1 (dip), converted to pixels for this screen, and color 0, which is transparent in ARGB.
        list.setMode(PullToRefreshBase.Mode.DISABLED);
        ((RecyclerView) list.getRefreshableView()).addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(activity).
                        margin((int) TypedValue.applyDimension(1, 1, activity.getResources().getDisplayMetrics())).
                        color(0).
                        build());
        // The adapter receives the merchant id and the business type converted through
        // BusinessType.valuesOf.
        CommodityAdapter adapter = new CommodityAdapter(model.getId(), IOrderBiz.BusinessType.valuesOf(model.getBusinessType()));

        CommodityHeaderModel headerModel = new CommodityHeaderModel();
        headerModel.setAddress(model.getOrgAddrDetailed());
        headerModel.setIntroduce(model.getRemark());
        headerModel.setOrgName(model.getOrgShortName());

        // The header may have no binding yet; checkExpand then does nothing, and setBinding later
        // runs its own check.
        list.post(() -> headerModel.checkExpand());

        headerModel.setIcon(model.getIcon());

        // Saves the icon under "lcommodities_icon" in the default PreferenceStore.
        PreferenceStore.getDefault().putString("lcommodities_icon", headerModel.getIcon());

        // The header is added first, so it sits at position 0 ahead of the commodities.
        adapter.add(headerModel);
        adapter.addAll(model.getlCommodities());

        ((RecyclerView) list.getRefreshableView()).setAdapter(adapter);
    }
    public void loadCommodity(String id) {
        showLoading();

        // A model passed by the caller skips the network query entirely.
        QueryBusinessInfoModel model = (QueryBusinessInfoModel) activity.getIntent()
                .getSerializableExtra("key_commodity_data");

        if (model == null) {
            mBusinessBiz.queryBusinessInfo(id, new AbstractBizCallback(){
                @Override
                public void onSuccess(Bundle data) {
                    QueryBusinessInfoModel model = (QueryBusinessInfoModel) data.getSerializable("extra");
                    // updateModel touches views, so it is posted to the UI thread; hideLoading on
                    // the next line runs without waiting for it.
                    AppBootstrap.getInstance().runOnUiThread(() -> CommodityPresenter.this.updateModel(model));
                    hideLoading();
                }

                @Override
                public void onFail(String message, String code, Bundle data) {
                    showToast(message);
                    hideLoading();
                }
            });
        } else {
            updateModel(model);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so RESULT_OK from any started activity closes this
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            activity.finish();
        }
    }
}
