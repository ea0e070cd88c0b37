/*
 * Feeds a three-page ViewPager of loan orders: update stores the full list, splits it into
 * repayment-stage and review-stage lists, and rebuilds the page titles with their counts. Each
 * page is an OrderListFragment cached in a SparseArray keyed by position, and getItem,
 * instantiateItem and update all route through updatePosition, which gives page 0 the repayment
 * list, page 1 the review list and page 2 the whole list. The constructor calls update so that the
 * lists and titles exist before any page or title is requested.
 */
package com.lorrinex.staging.ui.home.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.ui.home.order.OrderListFragment;
import com.lorrinex.staging.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * "订单" Fragment适配器类.
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {


    private final String[] who = {"Repayment", "Audit", "Lookall"};
    /**
     * Page count returned by getCount; updatePosition only maps positions 0 to 2, so any page past
     * those would be handed a null list.
     */
    public int listCount = 3;
    private List<LoanInfoList> mOrderList = null;
    /**
     * Fragments by page position, filled by getItem and instantiateItem so that a later update can
     * push new lists into pages already created.
     */
    private SparseArray<Fragment> mFragmentSparseArray = new SparseArray<>();


    private String[] titles;
    private ArrayList repaymentList;
    private ArrayList reviewList;

    public OrderFragmentAdapter(FragmentManager fm, List<LoanInfoList> loanInfoLists) {
        super(fm);
        update(loanInfoLists);
    }

    @Override
    public int getCount() {
        return getListCount();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment item = mFragmentSparseArray.get(position);
        if (item == null) {
            item = new OrderListFragment();
            mFragmentSparseArray.put(position, item);
        }
        updatePosition(item, position);
        return item;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment restored by the FragmentManager without calling
        // getItem, so it is cached again here and given the current list.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragmentSparseArray.put(position, fragment);
        updatePosition(fragment, position);
        return fragment;
    }

    private void updatePosition(Fragment fragment, int position) {
        ArrayList arrayList = null;
        if (position == 0) {
            arrayList = repaymentList;
        } else if (position == 1) {
            arrayList = reviewList;
        } else if (position == 2) {
            // The cast requires the list passed to update to be an ArrayList, otherwise showing
            // the third page throws ClassCastException.
            arrayList = (ArrayList) mOrderList;
        }
        ((OrderListFragment) fragment).update(arrayList);
    }

    public int getListCount() {
        return listCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }


    /**
     * Both filtered lists are rebuilt from scratch on each call, so orders missing from newList
     * leave those pages; an order whose retStatus is in neither set, e.g. "5", appears only on the
     * all-orders page.
     */
    public void sort(List<LoanInfoList> newList) {
        int size = newList.size();
        final String[] repaymentStatus = {"3", "4", "-1", "-2"};
        final String[] reviewStatus = {"1", "2"};
        repaymentList = new ArrayList();
        reviewList = new ArrayList();
        for (int i = 0; size > i; i++) {
            LoanInfoList infoList = newList.get(i);
            if (ArrayUtil.contains(infoList.getRetStatus(), repaymentStatus)) {
                repaymentList.add(infoList);
            } else if (ArrayUtil.contains(infoList.getRetStatus(), reviewStatus)) {
                reviewList.add(infoList);
            }
        }
    }

    public void update(List<LoanInfoList> newList) {
        mOrderList = newList;
        sort(newList);
        titles = AppBootstrap.appContext.getResources().getStringArray(R.array.ARRAY_ORDER_TITLE);
        // The first two titles are format patterns filled with their list sizes, e.g. two loans in
        // repaymentList put 2 into titles[0]; titles[2] is used as read from resources.
        titles[0] = String.format(titles[0], repaymentList.size());
        titles[1] = String.format(titles[1], reviewList.size());
        if (mFragmentSparseArray.size() > 0) {
            // Keys are page positions 0 to 2, so looking up by the loop counter finds each cached
            // fragment; null means that page was never created.
            for (int i = 0; i < mFragmentSparseArray.size(); i++) {
                Fragment fragment = mFragmentSparseArray.get(i);
                if (fragment != null) {
                    updatePosition(fragment, i);
                }
            }
        }
    }
}
