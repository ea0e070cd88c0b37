/*
 * Keeps typed references to the root layout and the authorization list view, which is found by id,
 * and binds no variables or expressions. setVariable rejects every id, and executeBindings only
 * clears the dirty flags. setActivity stores an activity reference without setting any dirty bit
 * or requesting a rebind.
 */
package com.lorrinex.staging.databinding;

import android.view.View;

import com.lorrinex.staging.R;

public class ActivityAuthorizationBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by id into slot 1; slot 0 is the root layout.
        sViewsWithIds.put(R.id.lv_authorization, 1);
    }
    public final android.widget.ListView authorizationList;
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public ActivityAuthorizationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.authorizationList = (android.widget.ListView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // binds an already inflated view, which must carry this layout's tag
    public static ActivityAuthorizationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_authorization_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthorizationBinding(bindingComponent, view);
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id reports false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a pass as pending, so hasPendingBindings returns true until
                // executeBindings clears the flags.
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

    public void setActivity(com.lorrinex.staging.ui.bankCard.changeCard.AuthorizationActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is all a pass does, after which hasPendingBindings
        // returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private com.lorrinex.staging.ui.bankCard.changeCard.AuthorizationActivity mActivity;
}
