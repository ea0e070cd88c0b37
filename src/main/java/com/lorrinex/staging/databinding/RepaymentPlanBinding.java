/*
 * Holds the repayment-plan screen's root layout and its RecyclerView, found by id, with no
 * variables or observed fields. executeBindings only clears the flags, so binding passes change no
 * view and nothing here fills the list.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrinex.staging.R;

public class RepaymentPlanBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView has no binding tag and is matched by id to slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.recycle_repayment_plan, 1);
    }
    // views
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public RepaymentPlanBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Two views in all: the root and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear.
        this.rootLayout.setTag(null);
        recyclerView = (RecyclerView) bindings[1];

        setRootTag(root);
        invalidateAll();

    }

    public static RepaymentPlanBinding bind(View view, DataBindingComponent bindingComponent) {

        if (!"layout/screen_repayment_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepaymentPlanBinding(bindingComponent, view);

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean result = false;
        switch (localFieldId) {
        }
        return result;

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are reset so hasPendingBindings turns false; the copied value is not read.
            mDirtyFlags = 0;
        }

    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Marks one pass as pending, and that pass only resets the flags to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

}
