/*
 * Holds a loading layout's root frame and its loading and empty child frames, found by id, with no
 * variables or observed fields. Binding passes only clear the dirty flags, and nothing here shows
 * or hides the two child frames.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lorrinex.staging.R;

public class ViewLoadingLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_parent, 1);
        // Both children are matched by id to slots 1 and 2; the root at slot 0 is the only tagged
        // view.
        sViewsWithIds.put(R.id.empty_parent, 2);
    }
    // views
    public final FrameLayout emptyParent;
    /**
     * Public, so callers can reach the root frame directly through this field.
     */
    public final FrameLayout rootLayout;
    public final FrameLayout loadingParent;
    // variables
    private long mDirtyFlags = -1L;

    public ViewLoadingLayoutBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        emptyParent = (FrameLayout) bindings[2];
        rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        loadingParent = (FrameLayout) bindings[1];

        setRootTag(root);
        invalidateAll();

    }

    public static ViewLoadingLayoutBinding bind(View view, DataBindingComponent bindingComponent) {

        if (!"layout/view_loading_layout_0".equals(view.getTag())) {
            // A root with another tag, or with none, throws instead of binding.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLoadingLayoutBinding(bindingComponent, view);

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
            // The flags are reset so hasPendingBindings turns false; nothing reads the copy.
            mDirtyFlags = 0;
        }

    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Any non-zero value marks a pass as pending for hasPendingBindings.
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
