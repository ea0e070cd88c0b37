/*
 * Holds direct references to the views of a loan order detail layout: a repayment ListView,
 * several TextViews and two plain Views. It has no variables or observables, so binding here only
 * looks views up and never writes to them.
 */
package com.lorrinex.staging.databinding;

import android.view.View;

public class ActivityLoanOrderDetailBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvPrincipal;
    public final android.widget.ListView lvRepayments;
    public final android.widget.TextView tvInterest;
    public final android.widget.TextView tvOncePay;
    public final android.widget.TextView tvPrePay;
    public final android.view.View viewPrePay;
    public final android.widget.TextView tvRetAmtDate;
    public final android.widget.TextView tvShouldPay;
    public final android.view.View viewShouldPay;
    public final android.widget.TextView tvTip;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps each layout id to the index its view takes in the bindings array; the constructor
        // casts from those same indices, so the two lists must change together. The field names do
        // not follow the ids, and only the index ties a field to its view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrinex.staging.R.id.retAmtDate, 1);
        sViewsWithIds.put(com.lorrinex.staging.R.id.shouldPay, 2);
        sViewsWithIds.put(com.lorrinex.staging.R.id.prePay, 3);
        sViewsWithIds.put(com.lorrinex.staging.R.id.shouldPay_view, 4);
        sViewsWithIds.put(com.lorrinex.staging.R.id.prePay_view, 5);
        sViewsWithIds.put(com.lorrinex.staging.R.id.tip, 6);
        sViewsWithIds.put(com.lorrinex.staging.R.id.benjin, 7);
        sViewsWithIds.put(com.lorrinex.staging.R.id.lixi, 8);
        sViewsWithIds.put(com.lorrinex.staging.R.id.once_pay, 9);
        sViewsWithIds.put(com.lorrinex.staging.R.id.listview, 10);
    }

    public ActivityLoanOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // 11 slots: index 0 for the root LinearLayout and 1 to 10 for the ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.tvPrincipal = (android.widget.TextView) bindings[7];
        this.lvRepayments = (android.widget.ListView) bindings[10];
        this.tvInterest = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root has its tag cleared; the other views are located through sViewsWithIds.
        this.mboundView0.setTag(null);
        this.tvOncePay = (android.widget.TextView) bindings[9];
        this.tvPrePay = (android.widget.TextView) bindings[3];
        this.viewPrePay = (android.view.View) bindings[5];
        this.tvRetAmtDate = (android.widget.TextView) bindings[1];
        this.tvShouldPay = (android.widget.TextView) bindings[2];
        this.viewShouldPay = (android.view.View) bindings[4];
        this.tvTip = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag used; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the pending bits is all this does; no view in the layout is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a root tagged "layout/activity_loan_order_detail_0"; any other tag, null
     * included, throws with the tag in the message.
     */
    public static ActivityLoanOrderDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
            // check the view tag
            if ("layout/activity_loan_order_detail_0".equals(view.getTag())) {
                return new ActivityLoanOrderDetailBinding(bindingComponent, view);
            }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
