/*
 * Exposes the title bar and a plain RecyclerView of a message content layout with no bound
 * variables; the class only tracks whether a bind pass is pending.
 */
package com.lorrinex.staging.databinding;

import android.view.View;

public class ActivityMessageContentBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvMessages;
    public final com.lorrinex.staging.widget.TopTitleBar titleBar;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads titleBar from index 1 and rvMessages from index 2, matching these
        // entries.
        sViewsWithIds.put(com.lorrinex.staging.R.id.titlebar, 1);
        sViewsWithIds.put(com.lorrinex.staging.R.id.message_recycle_view, 2);
    }

    public ActivityMessageContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout at 0 and the two views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMessages = (android.support.v7.widget.RecyclerView) bindings[2];
        this.titleBar = (com.lorrinex.staging.widget.TopTitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit in use; hasPendingBindings stays true until executeBindings clears
                // it, and no view is written then.
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Wraps only a root tagged "layout/activity_message_content_0"; any other tag, null included,
     * throws with that tag in the message.
     */
    public static ActivityMessageContentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
            // check the view tag
            if ("layout/activity_message_content_0".equals(view.getTag())) {
                return new ActivityMessageContentBinding(bindingComponent, view);
            }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
