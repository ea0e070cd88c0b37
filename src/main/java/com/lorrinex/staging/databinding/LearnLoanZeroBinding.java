/*
 * Holds the views of a card layout that has no bound variables: it exposes learnLoan and
 * topLayout, both found by id, and keeps the HomeCardHeightCompatParent root. Flags are set by
 * invalidateAll and cleared by executeBindings, which writes nothing to the views, so bindings are
 * pending only between those two calls.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.widget.HomeCardHeightCompatParent;

public class LearnLoanZeroBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * top maps to slot 1 and learn_loan to slot 2; slot 0 is the root, which is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;
    public final TextView learnLoan;
    private final HomeCardHeightCompatParent mboundView0;
    public final RelativeLayout topLayout;

    static {
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.learn_loan, 2);
    }

    public LearnLoanZeroBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.learnLoan = (TextView) bindings[2];
        this.mboundView0 = (HomeCardHeightCompatParent) bindings[0];
        // Only the root's tag is cleared, since the other two views were found by id.
        this.mboundView0.setTag(null);
        this.topLayout = (RelativeLayout) bindings[1];
        setRootTag(root);

        this.invalidateAll();
    }

    public static LearnLoanZeroBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_home_learn_loan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LearnLoanZeroBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, as invalidateAll is the only place that marks this binding
            // dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

}
