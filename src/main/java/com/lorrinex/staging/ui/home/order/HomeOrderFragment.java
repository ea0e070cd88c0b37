/*
 * Shows the order and repayment screen as a lazily loaded fragment whose presenter is injected
 * through HomeOrderModule. createContentView inflates the outer binding, reads the className
 * argument and the saved "source" flag, and marks the UI ready, and lazyLoad then calls
 * presenter.resume. setEmpty either installs an empty view or inflates the order stub.
 * updateOrder, updateLoanInfo and showIndicator all use homeOrderBinding, which only
 * setEmpty(false) creates, so that call must come first. className and sourceStr together decide
 * whether the pager shows one page or three, and which tab starts selected.
 */
package com.lorrinex.staging.ui.home.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.FragmentHomeOrderBinding;
import com.lorrinex.staging.databinding.HomeOrderBinding;
import com.lorrinex.staging.ui.LazyLoadFragment;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.ui.home.order.adapter.OrderFragmentAdapter;
import com.lorrinex.staging.ui.home.order.module.HomeOrderModule;
import com.lorrinex.staging.ui.home.order.presenter.HomeOrderPresenter;
import com.lorrinex.staging.widget.loading.model.LoadingModel;
import com.growingio.android.sdk.utils.LogUtil;

import java.util.List;

public class HomeOrderFragment extends LazyLoadFragment<HomeOrderPresenter> {

    public static final String TAG = HomeOrderFragment.class.getSimpleName();

    /**
     * Null until createContentView runs; setLoadingModel checks it to decide whether to apply the
     * model now or keep it for later.
     */
    private FragmentHomeOrderBinding fragmentBinding;

    /**
     * Stays null until setEmpty(false) inflates the order stub and takes its binding.
     */
    private HomeOrderBinding homeOrderBinding;

    /**
     * Holds a loading model that arrived before the view existed; createContentView applies it to
     * the new binding.
     */
    private LoadingModel mLoadingModel;

    private OrderFragmentAdapter mOrderFragmentAdapter;

    /**
     * Compared against "ContainerActivity" to choose the behaviour for that host: a forced resume,
     * the three-page pager, the back button and the apply-loan action.
     */
    private String className = "whereComing";

    private View emptyView;

    private String sourceStr = "";//来自订单列表标志

    /**
     * Set once the content view is built, so lazyLoad can skip resume until the bindings exist.
     */
    private boolean isUIComplete;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHomeOrderBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_order, container, false);
        fragmentBinding = binding;
        binding.setPresenter(presenter);
        if (mLoadingModel != null) {
            fragmentBinding.setLoadingModel(mLoadingModel);
        }

        if (getArguments() != null) {
            className = getArguments().getString("className");
        }

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Reloads the persisted flag on every view creation; updateOrder clears both the store and
        // this field after using "order" once.
        sourceStr = PreferenceStore.getDefault().getString("source", "");

        isUIComplete = true;

        return binding.getRoot();
    }

    @Override
    protected void lazyLoad() {
        // The two checks are independent: under ContainerActivity resume runs whatever the
        // visibility, and both checks can fire in one call.
        if (className.equals("ContainerActivity")) {
            presenter.resume();
        }
        if (isUIComplete && isVisible) {
            presenter.resume();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onInject() {
        // Builds the order subcomponent from the application's biz component around this fragment,
        // and that subcomponent fills presenter.
        StagingApplication.from(getActivity()).getBizComponent()
                .homeOrderComponent(new HomeOrderModule(this))
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("labi","onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling lazyLoad on every resume makes a return to this fragment reload through the
        // presenter, as long as the UI is ready and visible.
        lazyLoad();
    }

    /**
     * The amounts must parse as floats, or parseFloat throws NumberFormatException. The ring shows
     * the overdue share as a percentage: overdue "50" and plan "150" give 50/200 = 0.25, so
     * setAngle gets 25.
     */
    public void updateLoanInfo(String overdueAmt, String planRetAmt, String retAmt, String retAmtDate) {
        homeOrderBinding.overdueText.setText(overdueAmt);
        homeOrderBinding.planRetAmtText.setText(planRetAmt);
        homeOrderBinding.retAmtText.setText(retAmt);
        homeOrderBinding.retAmtDateText.setText(retAmtDate);
        float overdue = Float.parseFloat(overdueAmt);
        float plan = Float.parseFloat(planRetAmt);
        float angle = (float) (overdue / (overdue + plan));
        homeOrderBinding.orderRingView.setAngle(angle * 100);
    }

    /**
     * The first call creates the adapter on the child fragment manager and attaches it to the
     * pager; later calls only hand the new list to that same adapter.
     */
    public void updateOrder(List<LoanInfoList> loanInfoLists, int selectedIndex, int normalCount) {
        if (mOrderFragmentAdapter == null) {
            mOrderFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), loanInfoLists);
            homeOrderBinding.orderPager.setAdapter(mOrderFragmentAdapter);
        } else {
            mOrderFragmentAdapter.update(loanInfoLists);
        }

        if (TextUtils.isEmpty(sourceStr) || !sourceStr.equals("order")) {

            // With normal orders outside ContainerActivity, only one page shows and selection is
            // forced to 0. For example, normalCount 2 gives one page with no tabs, and normalCount
            // 0 gives three pages with tabs.
            if (normalCount != 0 && !className.equals("ContainerActivity")) {
                mOrderFragmentAdapter.setListCount(1);
                showIndicator(false);
                selectedIndex = 0;
            } else {
                mOrderFragmentAdapter.setListCount(3);
                showIndicator(true);
            }

            mOrderFragmentAdapter.notifyDataSetChanged();
            // A negative selectedIndex keeps whatever page the pager already shows.
            homeOrderBinding.tabIndicator.setViewPager(homeOrderBinding.orderPager, selectedIndex < 0 ? homeOrderBinding.orderPager.getCurrentItem() : selectedIndex);

        } else {
            // the "order" source flag is consumed once, then the second page is shown
            PreferenceStore.getDefault().putString("source", "");
            sourceStr = "";
            mOrderFragmentAdapter.setListCount(3);
            showIndicator(true);
            homeOrderBinding.tabIndicator.setViewPager(homeOrderBinding.orderPager, 1);

        }
        // Runs in both branches, so the indicator redraws after each change to the page count or
        // selection.
        homeOrderBinding.tabIndicator.notifyDataSetChanged();

    }

    /**
     * Safe to call before the view exists: the model is stored and applied later in
     * createContentView.
     */
    public void setLoadingModel(LoadingModel loadingModel) {
        if (fragmentBinding != null) {
            fragmentBinding.setLoadingModel(loadingModel);
        } else {
            mLoadingModel = loadingModel;
        }
    }

    public void changeMidTab() {
        // Under ContainerActivity this does nothing; otherwise the host is cast to HomeActivity
        // and told to switch its middle tab.
        if (!className.equals("ContainerActivity")) {
            ((HomeActivity) getActivity()).changeMidTab();
        }
    }

    /**
     * @param has 订单是否为空
     */
    public void setEmpty(boolean has) {
        // True shows the empty state; emptyView is built only once, so its click listener is set
        // on the first empty result only.
        if (has) {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(AppBootstrap.appContext).inflate(R.layout.layout_order_empty, null, false);
                fragmentBinding.loadingLayout.setEmptyView(emptyView);
                // Under ContainerActivity the back button is shown, and "apply" opens HomeActivity
                // with CLEAR_TOP so that activities above an existing HomeActivity are closed.
                if (className.equals("ContainerActivity")) {
                    fragmentBinding.backButton.setVisibility(View.VISIBLE);
                    emptyView.findViewById(R.id.apply_loan).setOnClickListener(view -> {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        getActivity().startActivity(intent);
                    });
                } else {
                    // Inside HomeActivity, "apply" just switches the host to its first tab.
                    emptyView.findViewById(R.id.apply_loan).setOnClickListener(view -> {
                        ((HomeActivity)getActivity()).intent2Tab(0);
                    });
                }

            }
        }

        if (!has) {
            // A ViewStub can be inflated only once, so the stub is inflated on the first non-empty
            // result and its binding is reused afterwards.
            if (!fragmentBinding.orderLayoutStub.isInflated()) {
                fragmentBinding.orderLayoutStub.getViewStub().inflate();
                homeOrderBinding = (HomeOrderBinding) fragmentBinding.orderLayoutStub.getBinding();
                homeOrderBinding.setPresenter(presenter);
            }
        }
    }

    public void showIndicator(boolean show) {
        // True shows the tabbed "order" header with the back button; false shows the "repayment"
        // header with the right-hand text and no tabs or back button.
        if (show) {
            homeOrderBinding.tabIndicator.setVisibility(View.VISIBLE);
            fragmentBinding.rightText.setVisibility(View.GONE);
            fragmentBinding.titleText.setText("订单");
            fragmentBinding.backButton.setVisibility(View.VISIBLE);
            fragmentBinding.loadingLayout.canScrollHorizontally(0);

        } else {
            homeOrderBinding.tabIndicator.setVisibility(View.GONE);
            fragmentBinding.backButton.setVisibility(View.GONE);
            fragmentBinding.titleText.setText("还款");
            fragmentBinding.rightText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing "order" makes the next updateOrder open the second page and then clear the flag.
     */
    public void setFrom(String from) {
        sourceStr = from;
    }
}
