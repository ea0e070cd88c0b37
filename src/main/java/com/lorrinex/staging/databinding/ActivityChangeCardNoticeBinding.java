/*
 * Keeps typed references to the root layout and a text view that is found by id, with no
 * variables, observed fields or expressions. setVariable rejects every id, and a pass only clears
 * the dirty flags.
 */
package com.lorrinex.staging.databinding;

import android.view.View;

import com.lorrinex.staging.R;

public class ActivityChangeCardNoticeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The text view is found by id into slot 1; slot 0 is the root layout.
        sViewsWithIds.put(R.id.tv_change_card, 1);
    }
    public final android.widget.TextView changeCardText;
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangeCardNoticeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.changeCardText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    // binds an already inflated view, which must carry this layout's tag
    public static ActivityChangeCardNoticeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_change_card_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeCardNoticeBinding(bindingComponent, view);
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id reports false and the caller knows the value was
        // not taken.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one pending bit, so hasPendingBindings stays true until the next pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock; there are no views to update afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
