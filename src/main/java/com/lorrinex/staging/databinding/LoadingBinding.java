/*
 * Holds references to the root and the four FrameLayout containers of the loading layout, with no
 * variables and no observed fields. The containers are located by id through sViewsWithIds. The
 * single dirty flag only records that a first pass is pending, and executeBindings just clears it.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lorrinex.staging.R;

public class LoadingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 4 of the bindings array; slot 0 is the root frame.
        sViewsWithIds.put(R.id.f_container, 1);
        sViewsWithIds.put(R.id.loading_parent, 2);
        sViewsWithIds.put(R.id.empty_parent, 3);
        sViewsWithIds.put(R.id.content_container, 4);
    }

    public final FrameLayout contentContainer;
    public final FrameLayout emptyParent;
    public final FrameLayout fContainer;
    public final FrameLayout loadingParent;
    private final FrameLayout rootFrame;
    private long mDirtyFlags = -1L;

    public LoadingBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local field ids: nothing is observed, so onFieldChange is never given a slot to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentContainer = (FrameLayout) bindings[4];
        this.emptyParent = (FrameLayout) bindings[3];
        this.fContainer = (FrameLayout) bindings[1];
        this.loadingParent = (FrameLayout) bindings[2];
        // Only the root's tag is cleared here; the four containers were located by id.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static LoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // check if it is correct view
        if (!"layout/layout_loading_0".equals(view.getTag())) {
            // Reached when the root tag shows the view came from another layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the snapshot-and-clear still runs so that hasPendingBindings turns
        // false after a pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * No variables exist, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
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
