/*
 * Binds a layout whose only tracked view is the root LinearLayout. No variables or observables are
 * bound, so invalidateAll and executeBindings only set and clear the single dirty bit 1, and no
 * view is ever updated.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class InfoCertificationContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout contentLayout;
    private long mDirtyFlags;

    public InfoCertificationContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // One view in the map, the root at index 0, whose tag is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.contentLayout = ((LinearLayout) bindings[0]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Always returns false, since this binding takes no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit; it keeps hasPendingBindings true until executeBindings clears
            // it.
            mDirtyFlags = 1;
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

    public static InfoCertificationContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag does not name this layout.
        if (!"layout/layout_info_certification_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InfoCertificationContentBinding(bindingComponent, view);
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
