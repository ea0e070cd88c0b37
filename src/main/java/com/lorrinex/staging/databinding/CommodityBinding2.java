/*
 * Holds the views of a layout whose LinearLayout root contains a PullToRefreshRecyclerView,
 * exposed as commodityList. The binding has no variables and no listeners: setVariable always
 * returns false and executeBindings only clears the dirty flags. Its work is to look up the list
 * view once, and to check the root's tag in bind.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrinex.staging.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class CommodityBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // The list is found by id into slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.commodity_list, 1);
    }

    /**
     * Starts at -1, and the constructor's invalidateAll replaces it with 0x1, the only bit used.
     */
    private long mDirtyFlags = -1;
    public final PullToRefreshRecyclerView commodityList;
    private final LinearLayout rootLayout;

    public CommodityBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.commodityList = (com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flags is still needed, or hasPendingBindings
        // would keep returning true.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CommodityBinding2 bind(android.view.View view, DataBindingComponent component) {
        // The root must carry this layout's tag; otherwise it throws.
        if (!"layout/act_commodity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommodityBinding2(component, view);
    }
}
