/*
 * Gives the simple alert dialog layout direct access to its title, content, cancel and ok views.
 * It holds no data and observes nothing, so each rebind only clears the dirty flag. Callers set
 * text and handlers on the public fields themselves.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.lorrinex.staging.R;

public class DialogSimpleAlertBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.ok, 4);
    }

    public final android.widget.TextView cancelButton;
    public final android.widget.TextView contentText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView okButton;
    public final android.widget.TextView titleText;

    // pending change bits; -1 marks every binding dirty
    private long dirtyFlags = -1;

    public DialogSimpleAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: the root at 0, then title, content, cancel and ok at 1 to 4, all
        // found by the ids registered above. Only the root's tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.TextView) bindings[3];
        this.contentText = (android.widget.TextView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.okButton = (android.widget.TextView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogSimpleAlertBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other tag, or none, throws.
        if ("layout/dialog_simple_alert_0".equals(view.getTag())) {
            return new DialogSimpleAlertBinding(bindingComponent, view);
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
     * No variable ids exist for this layout, so every call returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Sets the single 0x1 bit. executeBindings() only clears flags, because no view is bound to data.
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
        // The superclass was given zero observed slots, so no field change can reach here with
        // work to do.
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
