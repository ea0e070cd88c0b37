/*
 * Binding for a layout with no variables and no observables. It maps the root LinearLayout and a
 * FrameLayout found by R.id.content. Its dirty flags are set only by invalidateAll and are cleared
 * by executeBindings without touching any view.
 */
package com.lorrinex.staging.databinding;

import android.view.View;

import com.lorrinex.staging.R;

public class ActivityInfoCertificationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with R.id.content at index 1 of the bindings array, which becomes
        // contentFrame.
        sViewsWithIds.put(R.id.content, 1);
    }
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityInfoCertificationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, so onFieldChange has no field ids to handle and returns false.
        super(bindingComponent, root, 0);
        
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Unlike rootLayout, contentFrame keeps its tag.
        this.contentFrame = (android.widget.FrameLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    public boolean setVariable(int variableId, Object variable) {
            // The layout declares no variables, so every id is rejected.
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static ActivityInfoCertificationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_info_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInfoCertificationBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, which makes hasPendingBindings return false; there is nothing to
        // bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
