/*
 * Binds a repayment-method row whose LinearLayout root holds a single name TextView, exposed for
 * callers to fill. The constructor takes the root from slot 0 and the name from the slot the id
 * table gives it, then marks a full rebind. With no variables or observables, executeBindings just
 * clears the flags, and setMethodAdapter keeps an adapter reference without touching the views.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.loanApply.adapter.RepayMethodAdapter;

public class RepayMethodBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
    }

    private final LinearLayout root;
    public final TextView name;
    private RepayMethodAdapter methodAdapter;
    private long dirtyFlags = -1L;

    public RepayMethodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and R.id.name at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag so the root no longer carries the marker that bind matches on.
        this.root.setTag(null);
        this.name = (TextView) bindings[1];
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
     * Returns false for every id, since this layout takes no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static RepayMethodBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, including an untagged one,
        // with a RuntimeException.
        if ("layout/item_repay_method_0".equals(view.getTag())) {
            return new RepayMethodBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setMethodAdapter(RepayMethodAdapter methodAdapter) {
        this.methodAdapter = methodAdapter;
    }
}
