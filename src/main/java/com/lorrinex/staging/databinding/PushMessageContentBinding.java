/*
 * Binds a push-message detail row, a RelativeLayout root with four TextViews for type, title,
 * content and time, and exposes them as public fields. The constructor routes each id from the
 * static table to its slot in the mapBindings array, marks the root with this binding, and calls
 * invalidateAll, which schedules a rebind. Because no variables or observables are bound, that
 * rebind only zeroes the dirty flags, and the texts come from callers.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;

public class PushMessageContentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_msg_type, 1);
        sViewsWithIds.put(R.id.tv_msg_tittle, 2);
        sViewsWithIds.put(R.id.tv_msg_content, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }

    public final TextView msgType;
    public final RelativeLayout root;
    public final TextView msgContent;
    public final TextView msgTitle;
    public final TextView time;
    private long dirtyFlags = -1L;

    public PushMessageContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot count 5 covers the root at 0 plus the four ids mapped to slots 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.msgType = (TextView) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.msgContent = (TextView) bindings[3];
        this.msgTitle = (TextView) bindings[2];
        this.time = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Always false: the layout declares no variables, so any id is reported as not applied.
     */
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
        // Reads and clears the flags in one locked step, so hasPendingBindings reports false
        // afterwards unless invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static PushMessageContentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_push_message_content_0".equals(view.getTag())) {
            return new PushMessageContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
