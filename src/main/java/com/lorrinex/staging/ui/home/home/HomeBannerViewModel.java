/*
 * Builds the home screen's looping banner. loadBanner asks the profile business layer for banners,
 * and on success turns each BannerInfo into an inflated item view and hands the padded list to a
 * FixCycleViewPager. Tapping an item opens its URL in WebPageAct with the fragment's activity, and
 * failures are reported against that same activity through ErrorHandler. The fragment and business
 * object are fixed at construction and shared by every load.
 */
package com.lorrinex.staging.ui.home.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.BannerInfo;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IProfileBiz;
import com.lorrinex.staging.observable.ObservableModel;
import com.lorrinex.staging.databinding.ItemBannerBinding;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.widget.FixCycleViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页banner viewModel
 */

public class HomeBannerViewModel extends ObservableModel {
    private IProfileBiz mCommonBiz;
    HomeFragment mHomeFragment;

    public HomeBannerViewModel(HomeFragment homeFragment,IProfileBiz commonBiz) {
        mCommonBiz = commonBiz;
        mHomeFragment=homeFragment;
    }

    /**
     * Inflates a detached item_banner binding from the app context, not the fragment's. A banner
     * with an empty or null URL gets no click listener, so tapping it does nothing.
     */
    final ItemBannerBinding createItem(BannerInfo item) {
        ItemBannerBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(AppBootstrap.appContext), R.layout.item_banner, null, false);
        itemBinding.setBanner(item);
        if (!TextUtils.isEmpty(item.getBannerUrl())) itemBinding.getRoot().setOnClickListener(v -> WebPageAct.openUrl(mHomeFragment.getActivity(), item.getBannerUrl()));

        return itemBinding;
    }

    /**
     * Needed for the unchecked cast of the "extra" Serializable to a List of BannerInfo.
     */
    @SuppressWarnings("unchecked")
    public void loadBanner(final FixCycleViewPager pager) {
        mCommonBiz.loadBanners(new AbstractBizCallback() {
            @Override
            public void onFail(String code, String desc, Bundle data) {
                // Reports the failure code and bundle against the fragment's current activity, and
                // leaves the pager as it was.
                ErrorHandler.handle(mHomeFragment.getActivity(),code, data);
            }

            @Override
            public void onSuccess(final Bundle data) {
                // View inflation and pager changes are passed to AppBootstrap's runOnUiThread
                // rather than done directly in the callback.
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    List<BannerInfo> mockList = (List<BannerInfo>) data.getSerializable("extra");
                    if (mockList == null || mockList.isEmpty()) return;
                    List<View> viewList = new ArrayList<View>();
                    // Copies are added at both ends so the loop can wrap, e.g. A,B,C becomes
                    // C,A,B,C,A. A single item gives A,A. An empty or missing "extra" list leaves
                    // the pager untouched.
                    if (mockList.size() >= 2) {
                        // 首部加入最后一个视图
                        viewList.add(createItem(mockList.get(mockList.size() - 1)).getRoot());
                    }
                    for (int i = 0; i < mockList.size(); i++) {
                        viewList.add(createItem(mockList.get(i)).getRoot());
                    }
                    // 尾部加入第一个视图
                    viewList.add(createItem(mockList.get(0)).getRoot());

                    pager.setIndicatorBackground(R.drawable.drawable_gray_dot,R.drawable.drawable_white_dot);
                    pager.setIndicatorCenter();//指示器居中
                    pager.setData(viewList, true, true, 3000);
                });
            }});

    }

}
