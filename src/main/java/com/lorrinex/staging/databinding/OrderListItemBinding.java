/*
 * Holds typed references to the views of one order list row and binds no data. The constructor
 * maps ten view ids to fixed slots in the array from mapBindings and casts each slot to its widget
 * type. setVariable rejects every id, and executeBindings only takes and clears the dirty bits.
 * Callers therefore write text and images into the public views themselves after getting the
 * binding from bind.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.widget.DImageView;

public class OrderListItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is the root, so these
     * slots run from 1 to 10 and the array size passed to mapBindings is 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_product_id, 1);
        sViewsWithIds.put(R.id.tv_product_create_date, 2);
        sViewsWithIds.put(R.id.ll_item_product_list, 3);
        sViewsWithIds.put(R.id.iv_product_org_img_path, 4);
        sViewsWithIds.put(R.id.tv_product_cname, 5);
        sViewsWithIds.put(R.id.tv_product_loan_money, 6);
        sViewsWithIds.put(R.id.tv_product_personal_nper, 7);
        sViewsWithIds.put(R.id.tv_product_ret_status, 8);
        sViewsWithIds.put(R.id.tv_product_total_ret_amt, 9);
        sViewsWithIds.put(R.id.tv_product_ret_amt_date, 10);
    }
    
    public final LinearLayout itemLayout;
    public final DImageView productImage;
    public final TextView productName;
    public final TextView loanMoney;
    public final TextView createDate;
    public final TextView productId;
    public final TextView retStatus;
    public final TextView totalRetAmt;
    public final TextView personalNper;
    public final TextView retAmtDate;
    private final LinearLayout rootLayout;
    /**
     * Bit set of pending changes. It starts at all ones, but the constructor's invalidateAll
     * overwrites it with 0x1, so hasPendingBindings reports true until the first binding pass.
     */
    private long dirtyFlags = -1;
    public OrderListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and fills an 11-slot array. Each view listed in
        // sViewsWithIds goes to its mapped index, and the root goes to index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.productImage = (DImageView) bindings[4];
        this.itemLayout = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag has already been checked in bind, so it is cleared once the root
        // is held in a field.
        this.rootLayout.setTag(null);
        this.productName = (TextView) bindings[5];
        this.createDate = (TextView) bindings[2];
        this.productId = (TextView) bindings[1];
        this.loanMoney = (TextView) bindings[6];
        this.personalNper = (TextView) bindings[7];
        this.retAmtDate = (TextView) bindings[10];
        this.retStatus = (TextView) bindings[8];
        this.totalRetAmt = (TextView) bindings[9];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step. A flag raised by another thread after
        // this point waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Accepts only a root whose tag names the item_order_list layout. Any other view, including
     * one with a null tag, throws RuntimeException before any view lookup.
     */
    public static OrderListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderListItemBinding(bindingComponent, view);
    }
}
