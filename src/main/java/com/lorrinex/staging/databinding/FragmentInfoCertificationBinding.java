/*
 * Gives the info certification fragment layout direct access to its pull-to-refresh recycler view.
 * It has no variables or observed fields, so its rebind cycle only clears the dirty flag.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.lorrinex.staging.R;

public class FragmentInfoCertificationBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    private final android.widget.LinearLayout rootLayout;
    public final com.handmark.pulltorefresh.library.PullToRefreshRecyclerView recyclerView;

    // pending change bits; -1 marks every binding dirty
    private long dirtyFlags = -1;

    public FragmentInfoCertificationBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed slots, so onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        // There are two slots: the root at 0 and the recycler view at 1 by id. Only the root's tag
        // is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentInfoCertificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag is rejected with a RuntimeException.
        if ("layout/fragment_info_certification_0".equals(view.getTag())) {
            return new FragmentInfoCertificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * No variables are declared, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * 0x1 is the only bit. executeBindings() clears it and binds nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
