/*
 * Binds the certification list layout, a LinearLayout root holding a title bar and a
 * pull-to-refresh recycler view, and hands both child views to callers as public fields. The
 * constructor fills the fields from mapBindings using the static id table, tags the root with this
 * binding and schedules a first pass. With no variables and no observed fields, executeBindings
 * only clears the dirty flags, so callers set all content on the views directly.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrinex.staging.R;
import com.lorrinex.staging.widget.TopTitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class CertificationInfoListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.certification_list, 2);
    }

    private final LinearLayout root;
    public final PullToRefreshRecyclerView refreshRecyclerView;
    public final TopTitleBar titleBar;
    private long dirtyFlags = -1L;

    public CertificationInfoListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.refreshRecyclerView = (PullToRefreshRecyclerView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Clears the plain layout tag that bind matched, so it no longer reads as the layout
        // marker once the view is bound.
        this.root.setTag(null);
        this.titleBar = (TopTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean invalidateAll ran after the last executeBindings. The field
            // starts at -1, so even a fresh instance reports pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static CertificationInfoListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/act_certification_info_list_0".equals(view.getTag())) {
            return new CertificationInfoListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
