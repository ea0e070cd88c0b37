/*
 * Wires a FragmentTabHost to the activity's support fragment manager and fills it with three fixed
 * tabs, each title paired by index with the fragment class it shows. changeTab and toTab both only
 * set the current tab, and the host creates and swaps the fragments itself.
 */
package com.lorrinex.staging.widget;

import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.lorrinex.staging.ui.home.home.HomeFragment;
import com.lorrinex.staging.ui.home.order.HomeOrderFragment;
import com.lorrinex.staging.ui.home.self.HomeSelfFragment;

/**
 * The home screen's bottom tabs on a FragmentTabHost: 0 home, 1 bills, 2 mine. The tab fragments
 * are shown in contentFrame.
 */
public class BottomTabHost {

    private static final String[] TAB_TITLES = {"首页", "账单", "我的"};
    /**
     * Must keep the same length and order as TAB_TITLES, because the loop pairs them by index.
     */
    private static final Class<?>[] TAB_FRAGMENTS = {HomeFragment.class, HomeOrderFragment.class, HomeSelfFragment.class};

    private final FragmentTabHost mTabHost;

    public BottomTabHost(FragmentActivity activity, FragmentTabHost tabHost, FrameLayout contentFrame) {
        mTabHost = tabHost;
        // setup has to come before any addTab. The id tells the fragment manager which container
        // holds the tab fragments.
        mTabHost.setup(activity, activity.getSupportFragmentManager(), contentFrame.getId());
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // Each title serves as both the tab tag and its indicator text; no arguments are
            // passed to the fragments.
            mTabHost.addTab(mTabHost.newTabSpec(TAB_TITLES[i]).setIndicator(TAB_TITLES[i]), TAB_FRAGMENTS[i], null);
        }
    }

    public void changeTab(int position) {
        mTabHost.setCurrentTab(position);
    }

    /**
     * Same as changeTab.
     */
    public void toTab(int position) {
        changeTab(position);
    }
}
