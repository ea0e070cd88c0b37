/*
 * Drives the home screen list. loadInfo decides whether the data is stale, sets up the adapter and
 * pull-to-refresh on the first stale load, and then either queries process orders for a signed-in
 * user or shows two default cards. The query callback builds a new card list, compares it with
 * mCurCards and replaces the adapter contents only when something differs, posting all view work
 * to the UI thread. Login, order and credit line events only set mDataInvalid, so the reload waits
 * for the next loadInfo call. The flags mLoading and mDataInvalid are shared between these calls
 * and the asynchronous callbacks.
 */
package com.lorrinex.staging.ui.home.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.FragmentHomeBinding;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.proto.entity.GetLendPositionResponse;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.proto.model.ProcessOrderModel;
import com.lorrinex.staging.ui.LazyLoadFragmentPresenter;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.home.home.HomeFragment;
import com.lorrinex.staging.ui.home.home.adapter.HomeFragmentAdapter;
import com.lorrinex.staging.ui.home.home.adapter.LearnLoanType;
import com.lorrinex.staging.ui.home.home.adapter.PersonalLoanType;
import com.lorrinex.staging.ui.home.home.model.HomeJDHCreditCalculatingViewModel;
import com.lorrinex.staging.ui.home.home.model.PersonalLoanCreditLineModel;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.widget.loading.model.LoadingModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class HomeFragmentPresenter extends LazyLoadFragmentPresenter<HomeFragment> implements Observer {

    private IOrderBiz orderBiz;

    private final ITradeBiz mTradeBiz;

    /**
     * Starts true so the first loadInfo always queries. Observer events and failed queries set it
     * true again; a successful query sets it false.
     */
    public boolean mDataInvalid = true;

    /**
     * Set while an order query is outstanding so that refresh cannot start a second one. Both
     * callback branches clear it, and so does the fresh-data path of loadInfo.
     */
    boolean mLoading;

    HomeFragmentAdapter mAdapter;
    LoadingModel mLoadingViewModel = new LoadingModel();

    private HomeJDHCreditCalculatingViewModel homeJDHCreditCalculatingViewModel;


    /**
     * Time of the last successful query in milliseconds. The starting value of -1 makes the age
     * check in loadInfo pass on the first call.
     */
    volatile long mLastUpdateTime = -1l;

    private static final long dataInvalidTime = 10 * 1000l;
    private Handler handler = new Handler();
    /**
     * The cards currently shown, kept so each new query result can be compared against them.
     */
    List<Object> mCurCards = new ArrayList<>();

    private boolean visible = false;
    /**
     * Refreshes when the screen is visible. Otherwise it removes any pending copy of itself before
     * reposting for 10 s later, so only one copy stays queued.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (visible) {
                refresh();
            } else {
                handler.removeCallbacks(this);
                handler.postDelayed(this, 10000);
            }
        }
    };

    public HomeFragmentPresenter(HomeFragment homeFragment, IOrderBiz orderFormBiz, ITradeBiz tradeBiz) {
        super(homeFragment);
        this.orderBiz = orderFormBiz;
        this.mTradeBiz = tradeBiz;
        // onDestroy removes these same three registrations. Any of these events only marks the
        // data stale, through update.
        ObservableManager.getInstance().addObserver(this, ObservableManager.ObservableType.LOGIN_STATE,
                ObservableManager.ObservableType.ORDER_CHANGED, ObservableManager.ObservableType.CREDIT_LINE);
    }

    private boolean isUserLogin() {
        return StagingApplication.from(AppBootstrap.appContext).isLoggedIn();
    }

    private void login() {
        Intent intent = new Intent(AppBootstrap.appContext, LoginAct.class);
        // Started from the fragment with request code 1, so the result is delivered to the
        // fragment.
        mFragment.startActivityForResult(intent, 1);
    }

    /**
     * A signed-out user is sent to login; for a signed-in user this method does nothing more.
     */
    public void onQRScanClicked() {
        if (!isUserLogin())
            login();
    }

    public void toMessageCenter() {
        if (!isUserLogin())
            login();
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private void reloadData() {
        // Without the binding there are no views to fill, so nothing is loaded.
        if (mFragment.provideFragmentHomeBinding() == null) return;
        loadInfo();
        mFragment.homeBannerViewModel.loadBanner(mFragment.cycleViewPager);
    }

    /**
     * Disables pull-to-refresh and shows the two default cards, also recording them in mCurCards
     * so that a later successful query compares against them. It touches views, so both shown
     * callers run it on the UI thread.
     */
    final void installDefault() {
        mFragment.provideFragmentHomeBinding().recyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        if (mAdapter.getItemCount() > 0)
            mAdapter.clear();
        mCurCards.clear();
        mCurCards.add(new LearnLoanType());
        mCurCards.add(new PersonalLoanType());
        mAdapter.addAll(mCurCards);
        mAdapter.notifyDataSetChanged();
    }

    public void getLendPosition() {
        // Failures are ignored. On success, the image URL and address from the response are stored
        // in preferences under fixed keys.
        mTradeBiz.queryLendPosition(new AbstractBizCallback() {
            @Override
            public void onFail(String message, String code, Bundle bundle) {

            }

            @Override
            public void onSuccess(Bundle bundle) {
                GetLendPositionResponse response = (GetLendPositionResponse) bundle.getSerializable("response");
                PreferenceStore.getDefault().putString("main_img_place", response.getImgUrl());
                PreferenceStore.getDefault().putString("main_img_address", response.getImgAddress());
            }
        });
    }

    public synchronized void loadInfo() {
        // Data is stale if it is already flagged or the last success is more than 10 s old. For
        // example, a call 4 s after a success, with no events in between, skips the network.
        mDataInvalid = mDataInvalid || System.currentTimeMillis() - mLastUpdateTime > dataInvalidTime;
        if (!mDataInvalid) {
            mLoadingViewModel.setLoading(false);
            mFragment.provideFragmentHomeBinding().recyclerView.onRefreshComplete();
            mLoading = false;
        } else {
            // Created on the first stale load. The adapter receives half of the visible list
            // height computed by getRecycleViewVisibleHeight.
            if (mAdapter == null) {
                mAdapter = new HomeFragmentAdapter(mFragment.getActivity(), mFragment.cycleViewPager, (int) (getRecycleViewVisibleHeight() / 2));
                FragmentHomeBinding fragmentHolderBinding = mFragment.provideFragmentHomeBinding();
                ((RecyclerView) fragmentHolderBinding.recyclerView.getRefreshableView()).setLayoutManager(new LinearLayoutManager(mFragment.getContext()));
                ((RecyclerView) fragmentHolderBinding.recyclerView.getRefreshableView()).setAdapter(mAdapter);
                fragmentHolderBinding.setLoadingModel(mLoadingViewModel);
            }
            if (isUserLogin()) {
                mLoadingViewModel.setLoading(true);
                mFragment.provideFragmentHomeBinding().recyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // Pulling the list calls loadInfo. A pull within 10 s of a success with no events
                // in between therefore only ends the refresh animation.
                mFragment.provideFragmentHomeBinding().recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        loadInfo();
                    }
                });
                refresh();
            } else {
                // When signed out, the list is cleared and the defaults are installed on the UI
                // thread.
                mAdapter.clear();
                AppBootstrap.getInstance().runOnUiThread(() -> installDefault());
            }
        }

    }

    /**
     * 可用屏幕高度减去顶部固定区域(107dp)的高
     */
    private float getRecycleViewVisibleHeight() {
        float height = 0;
        // The dp total is converted to pixels using the display density. At density 3 it is 321
        // px, so a usable height of 2268 px leaves 1947 px, and the int cast of half of that gives
        // the adapter 973.
        float height1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55 + 36 + 16, mFragment.getResources().getDisplayMetrics());
        Point point = getAppUsableScreenSize(mFragment.getContext());
        height = (float) (point.y - height1);

        return height;
    }

    //获取屏幕尺寸,高度减去状态栏
    private Point getAppUsableScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        // getSize fills in the display size in pixels; only y then has the status bar height
        // subtracted.
        display.getSize(size);
        //减去手机的状态栏
        size.y = size.y - getStatusBarHeight(context);

        return size;
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform status_bar_height dimension. If it is not found, the id is 0 and
        // the height stays 0.
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObservableManager.getInstance().removeObserver(this, ObservableManager.ObservableType.ORDER_CHANGED,
                ObservableManager.ObservableType.LOGIN_STATE, ObservableManager.ObservableType.CREDIT_LINE);
        // Drops any queued refreshRunnable so it cannot run after destruction.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only flags the data; no reload starts until loadInfo runs again.
        mDataInvalid = true;
    }

    public void setmDataInvalid(boolean mDataInvalid) {
        this.mDataInvalid = mDataInvalid;
    }


    private void refresh() {
        if (mLoading)
            return;
        mLoading = true;
        orderBiz.queryProcessOrders(new AbstractBizCallback() {
            @Override
            public void onFail(String message, String code, Bundle bundle) {
                // The error is reported, the spinner stops, and the default cards appear if
                // nothing is shown. Setting mDataInvalid makes the next loadInfo retry.
                hideLoading();
                ErrorHandler.handle(((HomeFragment) mFragment).getActivity(), message, bundle);
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    mLoadingViewModel.setLoading(false);
                    if (mAdapter.getItemCount() == 0) {
                        //列表为空时显示默认卡片
                        installDefault();
                    }
                    mFragment.provideFragmentHomeBinding().recyclerView.onRefreshComplete();
                });
                mLoading = false;
                mDataInvalid = true;
            }

            @Override
            public void onSuccess(Bundle bundle) {
                // The time is recorded first, so the 10 s window in loadInfo starts from this
                // success.
                mLastUpdateTime = System.currentTimeMillis();
                hideLoading();
                ProcessOrderModel dataList = (ProcessOrderModel) bundle.getSerializable("extra");
                PreferenceStore.getDefault().putString("jumpHtUrl", dataList.getIndexjumpHtUrl());
                List<LoanInfoList> loanInfos = dataList.getLoanInfoList();
                // A null or empty loan list counts as no loans, which leaves just the two default
                // cards.
                boolean hasLoan = loanInfos != null && !loanInfos.isEmpty();
                List<Object> datas = new ArrayList<>();
                boolean isUpdated = false;
                //首先计算出要展示的订单信息
                boolean hasJDH = false;
                if (hasLoan) {
                    for (int i = 0; i < loanInfos.size(); i++) {
                        LoanInfoList loan = loanInfos.get(i);
                        // The flag becomes true for any loan whose business type differs from the
                        // JieDianHuan value, and LearnLoanType is put first only when no loan
                        // differs. For example, one such loan gives [loan, PersonalLoanType].
                        if (!IOrderBiz.BusinessType.JieDianHuan.value().equals(loan.getBusinessType()))
                            hasJDH = true;
                        datas.add(loan);
                    }
                }
                //没有非借点还订单时,在最前面加一个学习贷
                if (!hasJDH) {
                    datas.add(0, new LearnLoanType());
                }
                //最后总是加上现金贷的个性化块
                datas.add(new PersonalLoanType());
                //如果数量不一致,就认为有更新
                if (mCurCards.size() != datas.size()) {
                    // A different card count always counts as an update.
                    isUpdated = true;
                } else {
                    // For example, shown cards [LearnLoanType, PersonalLoanType] against a new
                    // [loan, PersonalLoanType] are the same size but differ in class at index 0,
                    // so the loop marks an update and stops.
                    for (int i = 0; i < mCurCards.size(); i++) {
                        //如果类型不一致,也认为有更新
                        if (mCurCards.get(i).getClass() != datas.get(i).getClass()) {
                            isUpdated = true;
                            break;
                        }
                        //如果类型是LoanInfoList,那就还要比较订单号和状态
                        if (mCurCards.get(i).getClass() == LoanInfoList.class) {
                            LoanInfoList oldLoan = (LoanInfoList) mCurCards.get(i);
                            LoanInfoList newLoan = (LoanInfoList) datas.get(i);
                            // For a loan in the same position, a change in loan code or status
                            // counts as an update.
                            if (!oldLoan.getLoanCode().equals(newLoan.getLoanCode())
                                    || !oldLoan.getRetStatus().equals(newLoan.getRetStatus())) {
                                isUpdated = true;
                            }
                        } else if (mCurCards.get(i).getClass() == PersonalLoanCreditLineModel.class) {
                            //个性化类型总是认为有更新
                            isUpdated = true;
                        }
                    }
                }
                if (isUpdated) {
                    // mCurCards is replaced on the callback's thread, while the adapter is only
                    // changed inside the block posted to the UI thread.
                    mCurCards.clear();
                    mCurCards.addAll(datas);
                }

                final boolean updated = isUpdated;
                // The adapter contents change only when the list was updated, but the spinner
                // stops and pull-to-refresh completes either way.
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    if (updated) {
                        mAdapter.clear();
                        mAdapter.addAll(datas);
                    }
                    mLoadingViewModel.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                    mFragment.provideFragmentHomeBinding().recyclerView.onRefreshComplete();
                });

                // Cleared after the UI work is posted, so another refresh can start. Setting
                // mDataInvalid false keeps the next loadInfo off the network for 10 s.
                mLoading = false;
                mDataInvalid = false;
            }
        });
    }
}
