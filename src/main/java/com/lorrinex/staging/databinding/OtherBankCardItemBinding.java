/*
 * Gives typed access to the views of one bank card row: a drawee image for the logo, three text
 * views and the layout around them, each found through a fixed slot mapping. The binding writes
 * nothing into these views. setVariable rejects every id and executeBindings only resets the dirty
 * bits, so filling the views is left to code outside this class. The held adapter is stored
 * through setAdapter.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.bankCard.changeCard.adapter.BankListAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class OtherBankCardItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 1 to 5 of the bindings array. Slot 0 is the root, which gives the array size of 6 used
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_verifying_card, 1);
        sViewsWithIds.put(R.id.iv_bank_logo_verifying, 2);
        sViewsWithIds.put(R.id.tv_bank_name, 3);
        sViewsWithIds.put(R.id.tv_card_no, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }
    
    public final SimpleDraweeView bankLogo;
    public final TextView bankName;
    public final TextView cardNo;
    public final TextView status;
    public final RelativeLayout verifyingLayout;
    private final LinearLayout rootLayout;
    private BankListAdapter adapter;
    /**
     * Starts at all ones. The constructor's invalidateAll replaces it with 0x2, and
     * executeBindings later clears it to 0.
     */
    private long dirtyFlags = -1;
    public OtherBankCardItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bankLogo = (SimpleDraweeView) bindings[2];
        this.verifyingLayout = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout's marker tag on the root once bind has checked it.
        this.rootLayout.setTag(null);
        this.bankName = (TextView) bindings[3];
        this.cardNo = (TextView) bindings[4];
        this.status = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the adapter only. No dirty bit is set and requestRebind() is not called, so setting it does not
     * by itself lead to a new binding pass.
     */
    public void setAdapter(BankListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a flag raised concurrently is kept for the
        // next pass rather than lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Rejects every variable id, including one for the adapter, which can only be set through
     * setAdapter.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2;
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
     * Accepts only a root tagged with the item_other_bank_card layout name; any other tag, null
     * included, throws RuntimeException.
     */
    public static OtherBankCardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_other_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OtherBankCardItemBinding(bindingComponent, view);
    }
}
