/*
 * Holds references to the views of a home order layout and exposes them as public fields for the
 * caller to fill directly. These views are overdue and amount texts, a ring view, a tab indicator
 * and a view pager. Nothing is bound by expression: there are no observable slots and no accepted
 * variables, and executeBindings only clears the dirty bits. setPresenter stores a presenter but
 * neither marks anything dirty nor requests a rebind.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.order.presenter.HomeOrderPresenter;
import com.lorrinex.staging.widget.RingView;
import com.viewpagerindicator.TabPageIndicator;

public class HomeOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root takes slot 0 and the seven id-only views take slots 1 to 7; their tags are not
        // cleared because none of them is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_overdue, 1);
        sViewsWithIds.put(R.id.tv_order_plan_ret_amt, 2);
        sViewsWithIds.put(R.id.order_ringview, 3);
        sViewsWithIds.put(R.id.tv_order_retAmt, 4);
        sViewsWithIds.put(R.id.tv_order_ret_amt_date, 5);
        sViewsWithIds.put(R.id.tab_indicator, 6);
        sViewsWithIds.put(R.id.order_pager, 7);
    }

    public final ViewPager orderPager;
    public final RingView orderRingView;
    public final LinearLayout rootLayout;
    public final TabPageIndicator tabIndicator;
    public final TextView overdueText;
    public final TextView planRetAmtText;
    public final TextView retAmtDateText;
    public final TextView retAmtText;
    private long mDirtyFlags;
    private HomeOrderPresenter mPresenter;

    public HomeOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so nothing is registered and onFieldChange simply returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.orderPager = ((ViewPager) bindings[7]);
        this.orderRingView = ((RingView) bindings[3]);
        this.tabIndicator = ((TabPageIndicator) bindings[6]);
        this.overdueText = ((TextView) bindings[1]);
        this.planRetAmtText = ((TextView) bindings[2]);
        this.retAmtText = ((TextView) bindings[4]);
        this.retAmtDateText = ((TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Always returns false, including for a presenter, so a presenter can only be handed over
     * through setPresenter.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit used. executeBindings reads and clears it without applying
            // anything, so a full refresh only ends the pending state reported by
            // hasPendingBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static HomeOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag does not name this layout.
        if (!"layout/layout_home_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeOrderBinding(bindingComponent, view);
    }

    public void setPresenter(HomeOrderPresenter Presenter) {

        this.mPresenter = Presenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
