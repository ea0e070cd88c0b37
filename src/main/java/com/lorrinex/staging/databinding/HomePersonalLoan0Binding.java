/*
 * Attaches a binding with no bound values to a personal-loan card layout. The constructor maps
 * four views, clears the root's binding tag and sets the invalidate-all bit, and executeBindings
 * only clears that flag. setVariable takes no ids and onFieldChange ignores every change.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.staging.R;

/**
 * Binding for layout item_home_personal_loan_0.
 */

public class HomePersonalLoan0Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 come from these ids and only the root at slot 0 comes from a binding tag,
        // so mapBindings is given 4 slots and only cardParent has its tag cleared.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.personal_loan, 2);
        sViewsWithIds.put(R.id.personal_loan_credit_line, 3);
    }
    
    public final TextView personalLoanText;
    public final TextView creditLineText;
    public final android.widget.RelativeLayout personalLoanRow;
    private final com.lorrinex.staging.widget.HomeCardHeightCompatParent cardParent;
    // bit 0: invalidate all
    private long dirtyFlags = -1;

    public HomePersonalLoan0Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardParent = (com.lorrinex.staging.widget.HomeCardHeightCompatParent) bindings[0];
        this.cardParent.setTag(null);
        this.personalLoanText = (TextView) bindings[2];
        this.creditLineText = (TextView) bindings[3];
        this.personalLoanRow = (android.widget.RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static HomePersonalLoan0Binding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag, or with no tag, fails with a RuntimeException.
        if (!"layout/item_home_personal_loan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePersonalLoan0Binding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; after the first executeBindings,
        // hasPendingBindings reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
