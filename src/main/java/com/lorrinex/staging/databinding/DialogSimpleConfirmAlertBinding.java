/*
 * Gives the confirm alert dialog layout, which has a single ok button, direct access to its title,
 * content and ok views. Nothing is bound to data, so a rebind only resets the dirty flag and the
 * caller fills the views through the public fields.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.lorrinex.staging.R;

public class DialogSimpleConfirmAlertBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.ok, 3);
    }

    public final android.widget.TextView contentText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView okButton;
    public final android.widget.TextView titleText;

    // pending change bits; -1 marks every binding dirty
    private long dirtyFlags = -1;

    public DialogSimpleConfirmAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root at 0 and the title, content and ok views at 1 to 3 by id.
        // Only the root's tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.okButton = (android.widget.TextView) bindings[3];
        this.titleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogSimpleConfirmAlertBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding succeeds only for a view tagged with this layout's tag; otherwise bind throws.
        if ("layout/dialog_simple_confirm_alert_0".equals(view.getTag())) {
            return new DialogSimpleConfirmAlertBinding(bindingComponent, view);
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
     * Every variable id is rejected because the layout declares none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Sets the only bit, 0x1. executeBindings() consumes it without touching any view.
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
        // Nothing is observed, so every change notification is ignored.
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
