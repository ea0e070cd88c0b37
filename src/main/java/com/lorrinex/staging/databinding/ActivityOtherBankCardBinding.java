/*
 * Looks up a bank card ListView in an other-bank-card layout and keeps an optional activity
 * reference; there are no observable fields, and binding writes nothing to the views.
 */
package com.lorrinex.staging.databinding;

import android.view.View;

public class ActivityOtherBankCardBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.ListView lvBankCards;
    private final android.widget.LinearLayout mboundView0;
    private com.lorrinex.staging.ui.bankCard.changeCard.OtherBankCardActivity mActivity;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads lvBankCards from index 1, the slot given here.
        sViewsWithIds.put(com.lorrinex.staging.R.id.lv_bankcard, 1);
    }

    public ActivityOtherBankCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout at 0 and the ListView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.lvBankCards = (android.widget.ListView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is rejected, so setActivity is the only way mActivity gets a value.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag; executeBindings only clears it.
                mDirtyFlags = 0x2L;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind, and executeBindings
     * does not read it.
     */
    public void setActivity(com.lorrinex.staging.ui.bankCard.changeCard.OtherBankCardActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a root tagged "layout/activity_other_bank_card_0"; any other tag, null
     * included, throws a RuntimeException naming it.
     */
    public static ActivityOtherBankCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
            // check the view tag
            if ("layout/activity_other_bank_card_0".equals(view.getTag())) {
                return new ActivityOtherBankCardBinding(bindingComponent, view);
            }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
