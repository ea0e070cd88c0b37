/*
 * Binds a repayment order detail row: a LinearLayout root and TextViews retAmtDate, rePrincipal,
 * reInterest, benXi and oncePay, all public for callers to fill. The id table places each view at
 * a fixed slot of the mapBindings array, and the constructor casts those slots into fields, then
 * tags the root and schedules a pass. Nothing is bound from data, so executeBindings only resets
 * the flags, and setOrderAdapter holds a RepayDetailsOrderAdapter reference aside.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.loanApply.adapter.RepayDetailsOrderAdapter;

public class RepayOrderDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 because mapBindings puts the root at 0; the array size 6 in the
        // constructor has to cover the highest slot, 5.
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
    private RepayDetailsOrderAdapter orderAdapter;
    private long dirtyFlags = -1L;

    public RepayOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
        // Swaps the flags to zero under the lock. There are no view writes, because no expression
        // depends on data.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static RepayOrderDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_repay_order_details_0".equals(view.getTag())) {
            return new RepayOrderDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Stores the adapter only, without setting a dirty bit or requesting a rebind.
     */
    public void setOrderAdapter(RepayDetailsOrderAdapter orderAdapter) {
        this.orderAdapter = orderAdapter;
    }
}
