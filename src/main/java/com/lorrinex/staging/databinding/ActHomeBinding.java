/*
 * Holds the home screen's content frame and FragmentTabHost, both found by id, and has no
 * variables or observed fields. Its binding pass only clears the dirty flags, so invalidateAll and
 * the rebind it requests change no view, and setVariable rejects every id.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorrinex.staging.R;
import com.lorrinex.staging.widget.FragmentTabHost;

public class ActHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both child views are matched by id to slots 1 and 2 of the bindings array; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.fth_home_tab, 2);
    }
    // views
    public final FrameLayout contentFrame;
    public final FragmentTabHost tabHost;
    private final LinearLayout rootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public ActHomeBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        contentFrame = (FrameLayout) bindings[1];
        tabHost = (FragmentTabHost) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    public static ActHomeBinding bind(View view, DataBindingComponent bindingComponent) {

        if (!"layout/act_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActHomeBinding(bindingComponent, view);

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
            // The flags are taken and cleared under the lock, so hasPendingBindings reports false
            // afterwards; nothing reads the copied value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Any non-zero value marks a pass as pending, and the particular bit has no effect
            // since executeBindings tests none.
            mDirtyFlags = 0x2L;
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
