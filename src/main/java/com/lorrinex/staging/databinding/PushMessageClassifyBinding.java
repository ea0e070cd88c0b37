/*
 * Binds a push-message category row: a RelativeLayout root with five TextViews for the type,
 * count, title, content and time, all exposed as public fields. The static table places each id at
 * a fixed slot of the mapBindings result, and the constructor casts those slots into the fields;
 * the order of the casts does not matter, since each reads its own slot. No variable or observable
 * is bound, so executeBindings only clears the dirty flags, and callers write every text
 * themselves.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;

public class PushMessageClassifyBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_msg_type, 1);
        sViewsWithIds.put(R.id.tv_msg_count, 2);
        sViewsWithIds.put(R.id.tv_msg_tittle, 3);
        sViewsWithIds.put(R.id.tv_msg_content, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }

    public final TextView time;
    public final RelativeLayout root;
    public final TextView msgContent;
    public final TextView msgCount;
    public final TextView msgTitle;
    public final TextView msgType;
    private long dirtyFlags = -1L;

    public PushMessageClassifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 is the root and slots 1 to 5 come from the id table. A layout view of
        // the wrong type makes the matching cast throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.msgContent = (TextView) bindings[4];
        this.msgCount = (TextView) bindings[2];
        this.msgTitle = (TextView) bindings[3];
        this.msgType = (TextView) bindings[1];
        this.time = (TextView) bindings[5];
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

    public static PushMessageClassifyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other tag, including null,
        // ends in a RuntimeException naming the tag.
        if ("layout/item_push_message_classify_0".equals(view.getTag())) {
            return new PushMessageClassifyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
