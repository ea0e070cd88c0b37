/*
 * Drives the home order tab. It loads the signed-in user's order list through the order biz,
 * pushes the list and totals into the fragment, and decides on each resume whether a reload is
 * needed. The needReLoad flag is shared by resume, the load callbacks, the order-changed observer
 * and the right-text click. A reload also happens when the stored repayment count differs from the
 * static copy, when the last success is older than ten seconds, or when the activity intent
 * carries a tabExtra. A numeric tabExtra becomes defaultIndex for the next updateOrder call and is
 * reset to -1 after a non-empty result.
 */
package com.lorrinex.staging.ui.home.order.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.QueryOrderListModule;
import com.lorrinex.staging.ui.ContainerActivity;
import com.lorrinex.staging.ui.LazyLoadFragmentPresenter;
import com.lorrinex.staging.ui.home.order.HomeOrderFragment;
import com.lorrinex.staging.util.ArrayUtil;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.widget.loading.model.LoadingModel;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class HomeOrderPresenter extends LazyLoadFragmentPresenter<HomeOrderFragment> implements Observer {

    private final IOrderBiz orderBiz;
    /**
     * Starts true so the first resume loads. It is cleared after a successful load and set again
     * on failure, on the right-text click, or when an order change arrives while the fragment is
     * hidden.
     */
    boolean needReLoad = true;
    /**
     * Tab position parsed from tabExtra in resume and handed to updateOrder. It is reset to -1
     * only once a non-empty list is shown; -1 means no preset tab.
     */
    int defaultIndex = -1;
    /**
     * Orders whose status is in repaymentState, or 0 when the load was started with a tabExtra;
     * onRightTextClick only acts when this is above zero.
     */
    int repaymentCount;
    /**
     * Static, so every presenter instance shares it. It holds the last seen value of the stored
     * repayment_count, read once when the class loads; a difference found in resume forces a
     * reload and a mid-tab switch.
     */
    public static long OrgRepaymentCount = PreferenceStore.getDefault().getLong("repayment_count", -1);
    public static final String[] repaymentState = new String[]{"3", "4", "-1", "-2"};
    LoadingModel mLoadingViewModel = new LoadingModel();

    int repaymentPosition = -1;

    /**
     * Written in the load callback and read in resume. The initial -1 makes the age check in
     * resume true on the first call.
     */
    volatile long mLastUpdateTime = -1;
    /**
     * Ten seconds in milliseconds; data older than this is reloaded on resume.
     */
    private static final long dataInvalidTime = 10000;
    private boolean isUIComplete;

    /**
     * Sets the loading model on the fragment before any load and registers for ORDER_CHANGED;
     * onDestroy removes that registration.
     */
    public HomeOrderPresenter(HomeOrderFragment fragment, IOrderBiz orderBiz) {
        super(fragment);
        this.orderBiz = orderBiz;
        fragment.setLoadingModel(mLoadingViewModel);
        ObservableManager.getInstance().addObserver(this, ObservableManager.ObservableType.ORDER_CHANGED);
    }

    /**
     * Does nothing when no user is logged in, so needReLoad keeps its value and the next resume
     * tries again. Otherwise it shows the loading state and requests the orders.
     */
    public void loadData(final String tabExtra) {
        if (StagingApplication.from(AppBootstrap.appContext).isLoggedIn()) {
            mLoadingViewModel.setLoading(true);
            orderBiz.loadOrders(new AbstractBizCallback() {
                @Override
                public void onFail(String errorCode, String retMsg, Bundle data) {
                    mFragment.hideLoading();
                    ErrorHandler.handle(mFragment.getActivity(), errorCode, data);
                    needReLoad = true;
                    AppBootstrap.getInstance().runOnUiThread(() -> mLoadingViewModel.setLoading(false));
                }

                @Override
                public void onSuccess(Bundle data) {
                    // Stamped before the UI work is posted, so the age check in resume counts from
                    // the moment the callback arrives.
                    mLastUpdateTime = System.currentTimeMillis();
                    AppBootstrap.getInstance().runOnUiThread(() -> {
                        mFragment.hideLoading();
                        mLoadingViewModel.setLoading(false);
                        // The response carries a QueryOrderListModule under the key extra, and its
                        // order detail H5 URL is kept in preferences under orderDetailH5.
                        QueryOrderListModule module = (QueryOrderListModule) data.getSerializable("extra");
                        PreferenceStore.getDefault().putString("orderDetailH5", module.getOrderjumpHtUrl());

                        // A null list counts as empty. In that case updateOrder is not called and
                        // defaultIndex keeps its value for the next load.
                        boolean isEmpty = module.getLoanInfoList() == null || module.getLoanInfoList().isEmpty();
                        mFragment.setEmpty(isEmpty);
                        mLoadingViewModel.setEmpty(isEmpty);
                        if (!isEmpty) {
                            if (!TextUtils.isEmpty(tabExtra)) {
                                repaymentCount = 0;
                            } else {
                                repaymentCount = rePaymentCount(module.getLoanInfoList());
                            }

                            mFragment.updateOrder(module.getLoanInfoList(), defaultIndex, repaymentCount);
                            mFragment.updateLoanInfo(module.getOverdue(), module.getPlanRetAmt(), module.getRetAmt(), module.getRetAmtDate());
                            defaultIndex = -1;
                            repaymentPosition = -1;
                        }
                    });
                    // Cleared right after posting, so it is already false before the posted UI
                    // block runs.
                    needReLoad = false;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        ObservableManager.getInstance().removeObserver(this, ObservableManager.ObservableType.ORDER_CHANGED);
    }

    /**
     * Marks the data stale before leaving, so coming back to this screen reloads.
     */
    public void onRightTextClick() {
        if (repaymentCount > 0) {
            needReLoad = true;
            Intent intent = new Intent(mFragment.getActivity(), ContainerActivity.class);
            mFragment.startActivity(intent);
        }
    }

    public void onQRScanClicked() {
    }

    /**
     * 完成数的统计
     */
    public int rePaymentCount(List<LoanInfoList> dataList) {
        // Counts entries whose retStatus is one of repaymentState; for example, statuses 3, 1 and
        // -2 give 2. loadData only calls this after checking that the list is not null or empty.
        int size = dataList.size();
        int repaymentCount = 0;
        for (int i = 0; size > i; i++) {
            repaymentCount = ArrayUtil.contains(dataList.get(i).getRetStatus(), repaymentState) ? repaymentCount + 1 : repaymentCount;
        }
        return repaymentCount;
    }


    /**
     * A change in the stored repayment count takes priority: it forces a reload and switches the
     * fragment's middle tab. In that case tabExtra is not parsed, though it is still passed to
     * loadData.
     */
    public void resume() {
        final long repaymentCounts = PreferenceStore.getDefault().getLong("repayment_count", -1);
        String tabExtra = mFragment.getActivity().getIntent().getStringExtra("tabExtra");
        if (repaymentCounts != OrgRepaymentCount) {
            needReLoad = true;
            OrgRepaymentCount = repaymentCounts;
            mFragment.changeMidTab();
        } else {
            // Example: last load at t=0 and resume at t=12000; since 12000 > 10000, it reloads. A
            // flag that is already set stays set.
            needReLoad = needReLoad || (System.currentTimeMillis() - mLastUpdateTime) > dataInvalidTime;
            if (!TextUtils.isEmpty(tabExtra)) {
                needReLoad = true;
                // tabExtra forces a reload but is removed from the intent only when it parses as
                // an integer. A non-numeric value stays in the intent, leaves defaultIndex at -1,
                // and forces a reload on each later resume.
                Integer position = null;
                try {
                    position = Integer.parseInt(tabExtra);
                    mFragment.getActivity().getIntent().removeExtra("tabExtra");
                } catch (Exception e) {
                }
                defaultIndex = position == null ? -1 : position;
            }
        }

        if (needReLoad) {
            loadData(tabExtra);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Called on ORDER_CHANGED. A visible fragment reloads at once on the UI thread, while a
        // hidden one only marks the data stale for its next resume.
        if (mFragment.isVisible()) {
            AppBootstrap.getInstance().runOnUiThread(() -> loadData(null));
        } else {
            needReLoad = true;
        }
    }
}
