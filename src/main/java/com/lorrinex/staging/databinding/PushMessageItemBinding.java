/*
 * Binds one push-message row from a PushNotice, copying its title, time and content into three
 * TextViews and hiding the divider once the notice's message is marked read. setItem or
 * setVariable stores the notice, raises bit 1 and schedules a rebind; invalidateAll raises bit 2,
 * and executeBindings acts when either bit is set. Nothing is observed, so a change inside the
 * notice or its message shows only after setItem is called again or the binding is invalidated.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.db.PushMessage;
import com.lorrinex.staging.psuh.content.PushNotice;

public class PushMessageItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final LinearLayout layoutOne;
    private final LinearLayout layoutTwo;
    private final View divider;
    public final TextView contentView;
    private final TextView titleView;
    private final TextView timeView;
    private PushNotice item;
    private long dirtyFlags = -1L;

    public PushMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // None of the six views has an id in the table, so all are found through their binding
        // tags, and each tag is then cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutOne = (LinearLayout) bindings[0];
        this.layoutOne.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[1];
        this.layoutTwo.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[5];
        this.timeView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 34 routes to setItem; other ids return false, so the caller can tell the value
            // was not taken.
            case 34:
                setItem((PushNotice) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(PushNotice item) {
        this.item = item;
        // The flag is raised under the lock shared with executeBindings, so a set that lands
        // during a pass is kept for the next one.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String itemTitle = null;
        boolean msgIsRead = false;
        java.lang.String itemSendTime = null;
        java.lang.String itemContent = null;
        int msgReadVIEWGONEVIEWVISIBLE = 0;
        PushNotice item = this.item;
        PushMessage msg = null;
        // Mask 3 means a new item or a full invalidation. Because the view updates below use the
        // same mask, every pass that does anything refreshes all four views together.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemSendTime = item.getTime();
                itemContent = item.getContent();
                msg = item.getMessage();
            }
            // A null item, or a notice without a message, counts as unread, so the divider stays
            // visible and the texts are set to null.
            if (msg != null) {
                msgIsRead = msg.getIsRead();
            }
            if ((dirtyFlags & 3) != 0) {
                if (msgIsRead) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // Maps read to View.GONE (8) and unread to View.VISIBLE (0); a read message, for
            // example, hides the divider.
            msgReadVIEWGONEVIEWVISIBLE = msgIsRead ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.divider.setVisibility(msgReadVIEWGONEVIEWVISIBLE);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.timeView, itemSendTime);
            TextViewBindingAdapter.setText(this.contentView, itemContent);
        }
    }

    public static PushMessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_push_message_0".equals(view.getTag())) {
            return new PushMessageItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
