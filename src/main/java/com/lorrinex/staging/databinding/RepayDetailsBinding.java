/*
 * Binds a repayment detail row, a LinearLayout root with five TextViews (retAmtDate, rePrincipal,
 * reInterest, benXi, oncePay) exposed as public fields for callers to fill. The constructor takes
 * each view from the slot that the static id table assigns it in the mapBindings result, stamps
 * the root with this binding and requests a first pass. No layout variable is bound, so
 * executeBindings only clears the flags, and setFeeAdapter keeps an adapter reference on the side.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.loanApply.adapter.RepayDetailsFeeAdapter;

public class RepayDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retAmtDate, 1);
        sViewsWithIds.put(R.id.rePrincipal, 2);
        sViewsWithIds.put(R.id.reInterest, 3);
        sViewsWithIds.put(R.id.benXi, 4);
        sViewsWithIds.put(R.id.once_pay, 5);
    }

    public final TextView benXi;
    private final LinearLayout root;
    public final TextView oncePay;
    public final TextView reInterest;
    public final TextView rePrincipal;
    public final TextView retAmtDate;
    private RepayDetailsFeeAdapter feeAdapter;
    private long dirtyFlags = -1L;

    public RepayDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids mapped to 1 to 5, in table order rather than
        // field order.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.benXi = (TextView) bindings[4];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.oncePay = (TextView) bindings[5];
        this.reInterest = (TextView) bindings[3];
        this.rePrincipal = (TextView) bindings[2];
        this.retAmtDate = (TextView) bindings[1];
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
            // Any nonzero value makes hasPendingBindings true until the next executeBindings
            // resets it.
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

    public static RepayDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_repay_details_0".equals(view.getTag())) {
            return new RepayDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only stores the reference. It raises no dirty bit and requests no rebind, so nothing on
     * screen changes from this call.
     */
    public void setFeeAdapter(RepayDetailsFeeAdapter feeAdapter) {
        this.feeAdapter = feeAdapter;
    }
}
