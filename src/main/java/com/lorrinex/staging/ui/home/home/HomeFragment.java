/*
 * Hosts the home screen. On creation it injects its presenter and banner view model, then inflates
 * a data-bound layout with a spaced RecyclerView and a separately inflated banner pager whose
 * height comes from screen width. Loading is deferred to lazyLoad, which runs only after the UI is
 * built and while the fragment is visible; it starts the banner fetch and the presenter's info and
 * position loads. onResume marks the presenter's data invalid and triggers lazyLoad again, and
 * onInvisible tells the presenter it is hidden.
 */
package com.lorrinex.staging.ui.home.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.FragmentHomeBinding;
import com.lorrinex.staging.ui.LazyLoadFragment;
import com.lorrinex.staging.ui.home.home.module.HomeFragmentModule;
import com.lorrinex.staging.ui.home.home.presenter.HomeFragmentPresenter;
import com.lorrinex.staging.widget.FixCycleViewPager;

/**
 * 首页
 */
public class HomeFragment extends LazyLoadFragment<HomeFragmentPresenter>{

    /**
     * Becomes true only at the end of createContentView. lazyLoad and onInvisible check it so they
     * never reach cycleViewPager or the binding before they exist.
     */
    private boolean isUIComplete;
    public static final String TAG = HomeFragment.class.getSimpleName();

    public HomeBannerViewModel homeBannerViewModel;

    FragmentHomeBinding dataBinding;

    public FixCycleViewPager cycleViewPager;

    public FragmentHomeBinding provideFragmentHomeBinding() {
        return dataBinding;
    }

    @Override
    protected void onInject() {
        // Builds a HomeFragmentModule around this fragment and injects through the business
        // component, which is how presenter and homeBannerViewModel get set before use.
        StagingApplication.from(getContext()).getBizComponent().homeFragmentComponent(new HomeFragmentModule(this)).inject(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // The presenter must already be injected here, since the binding receives it directly.
        dataBinding.setPresenter(presenter);

        ((RecyclerView) dataBinding.recyclerView.getRefreshableView()).addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                        .size((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics()))
                        .color(0)
                        .build());

        ((RecyclerView) dataBinding.recyclerView.getRefreshableView()).setLayoutManager(new LinearLayoutManager(getContext()));

        // 初始化cycleViewpager
        cycleViewPager =(FixCycleViewPager) inflater.inflate(R.layout.layout_home_banner,((ViewGroup) dataBinding.recyclerView.getRefreshableView()), false);

        // CycleViewPager的高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Inflating with the list as root but not attaching gives the pager layout params, so this
        // is non-null.
        android.view.ViewGroup.LayoutParams layoutParams = cycleViewPager.getLayoutParams();
        // Height follows width; for example, a 1080 px wide screen gives 1080 / 2.34 = 461.5,
        // truncated to 461 px.
        layoutParams.height =  (int) (dm.widthPixels/2.34);

        isUIComplete = true;
        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks presenter data stale before lazyLoad, so each resume while visible reloads the
        // banners and presenter data.
        presenter.setmDataInvalid(true);
        lazyLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isUIComplete&&!isVisible) {
            presenter.setVisible(false);
        }
    }

    @Override
    protected void lazyLoad() {
        Log.e(TAG, " : lazyLoad");
        if(isUIComplete&&isVisible) {
            homeBannerViewModel.loadBanner(cycleViewPager);
            presenter.loadInfo();
            presenter.getLendPosition();
            presenter.setVisible(true);
        }
    }
}
