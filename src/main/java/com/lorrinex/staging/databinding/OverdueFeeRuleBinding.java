/*
 * Binds a layout that has no variables. The constructor finds the root layout and the close image
 * and exposes the image so callers can attach their own handling. The rebind cycle writes nothing
 * to any view: executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrinex.staging.R;

public class OverdueFeeRuleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    public final ImageView closeButton;
    private final FrameLayout rootLayout;

    static {
        // The close image is found by its id and stored in slot 1 of the mapped views.
        sViewsWithIds.put(R.id.close, 1);
    }

    public OverdueFeeRuleBinding(DataBindingComponent bindingComponent, View root) {
        // Zero listener slots, since nothing is ever registered for change notifications.
        super(bindingComponent, root, 0);
        Object[] views = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) views[1];
        this.rootLayout = (FrameLayout) views[0];
        // bind has already checked this tag, and it is cleared once the views are mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static OverdueFeeRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from a different layout fails here with a RuntimeException.
        if ("layout/layout_overdue_fee_calculate_rule_0".equals(view.getTag())) {
            return new OverdueFeeRuleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every call returns false and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every setVariable call returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough to make hasPendingBindings report true until the next
            // executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }
}
