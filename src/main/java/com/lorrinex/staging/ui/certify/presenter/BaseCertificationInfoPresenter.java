/*
 * Shared presenter for the certification list screens. loadCertificationInfo either reuses the
 * list passed in the activity's intent or fetches a new one through the subclass's query, and it
 * ends in init in both cases. init flags entries that depend on the ID card, sets the title, and
 * builds the RecyclerView with the subclass's adapter and one divider. Subclasses supply the
 * query, the adapter and the title. A successful activity result triggers a fresh network load.
 */
package com.lorrinex.staging.ui.certify.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.proto.model.CertificationInfoListModel;
import com.lorrinex.staging.proto.model.CertificationInfoModel;
import com.lorrinex.staging.ui.BaseActivityPresenter;
import com.lorrinex.staging.ui.certify.BaseCertificationInfoAct;
import com.lorrinex.staging.ui.certify.adpter.CertificationInfoAdapter;
import com.lorrinex.staging.util.ErrorHandler;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public abstract class BaseCertificationInfoPresenter extends BaseActivityPresenter<BaseCertificationInfoAct> {

    protected final IPersonalInfoBiz mBasicInfoBiz;

    /**
     * Replaced on each init, so subclasses must not keep a reference to an older adapter.
     */
    protected CertificationInfoAdapter mCertificationInfoAdapter;

    /**
     * Holds the divider added last, so a repeated init can remove it first and dividers do not
     * pile up on the same RecyclerView.
     */
    private RecyclerView.ItemDecoration mDivider;

    public BaseCertificationInfoPresenter(BaseCertificationInfoAct activity, IPersonalInfoBiz basicInfoBiz) {
        super(activity);
        mBasicInfoBiz = basicInfoBiz;
    }

    /**
     * Changes the entries of infoModel in place before showing them. It is called from
     * loadCertificationInfo, either at once or posted to the UI thread after a network load.
     */
    final void init(CertificationInfoListModel infoModel) {
        CertificationInfoModel idCardModel = null;
        // Finds the first entry whose id matches the IDCARD type value. If there is none,
        // idCardModel stays null and no entry is flagged.
        for (int i = 0; i < infoModel.getList().size(); i++) {
            if (CertificationInfoModel.CertificationInfoType.IDCARD.getValue().equals(infoModel.getList().get(i).getId())) {
                idCardModel = infoModel.getList().get(i);
                break;
            }
        }
        // Example: with the list [IDCARD (state "0"), A, B], A and B get needExtraInfo=true and
        // the error message, and the ID-card entry itself is skipped through a reference
        // comparison. With any other state, or no ID-card entry, nothing changes.
        if (idCardModel != null && "0".equals(idCardModel.getState())) {
            for (int i = 0; i < infoModel.getList().size(); i++) {
                if (idCardModel != infoModel.getList().get(i)) {
                    infoModel.getList().get(i).setNeedExtraInfo(true);
                    infoModel.getList().get(i).setErrorMsg("请先完善身份信息");
                }
            }
        }
        activity.provideActCertificationInfoListBinding().titleBar.setTitle(getTitle());

        PullToRefreshRecyclerView prrv = activity.provideActCertificationInfoListBinding().refreshRecyclerView;
        // Pull-to-refresh is turned off; data reloads only through loadCertificationInfo.
        prrv.setMode(PullToRefreshBase.Mode.DISABLED);
        RecyclerView recyclerView = prrv.getRefreshableView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created after the flags above are set, so it sees the changed entries.
        mCertificationInfoAdapter = onCreateAdapter(infoModel);
        recyclerView.setAdapter(mCertificationInfoAdapter);

        if (mDivider != null) {
            recyclerView.removeItemDecoration(mDivider);
        }
        RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(activity)
                .size(activity.getResources().getDimensionPixelSize(R.dimen.item_divider_line_height))
                .colorResId(R.color.line_divider_color)
                .build();
        recyclerView.addItemDecoration(divider);
        mDivider = divider;
    }

    /**
     * Subclass hook that builds the adapter for the already flagged list; its result is stored in
     * mCertificationInfoAdapter.
     */
    abstract CertificationInfoAdapter onCreateAdapter(CertificationInfoListModel infoModel);

    abstract String getTitle();

    /**
     * Subclass hook that chooses which backend query fills the list. The callback expects the list
     * as a Serializable under "extra".
     */
    abstract void queryCertificationInfo(IPersonalInfoBiz infoBiz, AbstractBizCallback callback);

    /**
     * With isFromNet false and a "certification_info" list in the intent, init runs at once and no
     * network call is made. Otherwise a loading indicator is shown and the list is fetched.
     */
    public final void loadCertificationInfo(boolean isFromNet) {
        Intent it = activity.getIntent();
        CertificationInfoListModel certificationInfoModel = (CertificationInfoListModel) it.getSerializableExtra("certification_info");

        if (isFromNet || certificationInfoModel == null) {
            showLoading();
            queryCertificationInfo(mBasicInfoBiz, new AbstractBizCallback() {

                @Override
                public void onFail(String respCode, String failReason, Bundle extraData) {
                    hideLoading();
                    ErrorHandler.showError(activity, respCode, extraData);
                }

                @Override
                public void onSuccess(Bundle data) {
                    hideLoading();
                    // Puts the fresh list back into the activity's own intent and result. The
                    // caller receives it, and a later call with isFromNet false reuses it.
                    activity.setResult(Activity.RESULT_OK,activity.getIntent().putExtra("certification_info",data.getSerializable("extra")));
                    // init touches views, so it is posted to the UI thread through AppBootstrap
                    // rather than run directly in the callback.
                    AppBootstrap.getInstance().runOnUiThread(() -> {
                        CertificationInfoListModel list = (CertificationInfoListModel) data.getSerializable("extra");
                        init(list);
                    });
                }

            });
        } else {
            init(certificationInfoModel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from the network when the result is RESULT_OK, or for request code 1 whatever
        // the result.
        if (resultCode == Activity.RESULT_OK || requestCode == 1) {
            loadCertificationInfo(true);
        }
    }
}
