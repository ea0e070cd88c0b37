/*
 * Shows the used and residual credit lines of a PersonalLoanCreditLineModel in two text views
 * inside a HomeCardHeightCompatParent root. Dirty bit 0x1 marks a whole-model change, and 0x2 and
 * 0x4 mark field 56 and field 44 events delivered through onFieldChange for local field 0. Bit 0x8
 * is the full refresh from invalidateAll. executeBindings reads and writes each text only when its
 * own field bit or a whole-model bit is set, and setVariable rejects every id.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.home.model.PersonalLoanCreditLineModel;
import com.lorrinex.staging.widget.HomeCardHeightCompatParent;

public class PersonalLoanCreditItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 3 and 4 are reached by id. Slots 1 and 2 are the two bound texts and slot 0 is the
     * root, so 5 slots are mapped.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.personal_loan, 4);
    }
    
    private final HomeCardHeightCompatParent cardParent;
    
    
    public final RelativeLayout contentLayout;
    
    public final TextView residualValue;
    
    public final TextView usedValue;
    
    public final TextView personalLoanLabel;

    private PersonalLoanCreditLineModel creditLine;
    /**
     * Starts at all ones. The constructor's invalidateAll sets it to 0x8.
     */
    private long dirtyFlags = -1;
    public PersonalLoanCreditItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-model slot, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardParent = (HomeCardHeightCompatParent) bindings[0];
        this.cardParent.setTag(null);
        this.personalLoanLabel = (TextView) bindings[4];
        this.residualValue = (TextView) bindings[2];
        this.residualValue.setTag(null);
        this.usedValue = (TextView) bindings[1];
        this.usedValue.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Here field 44 raises 0x4 and field 56 raises 0x2; the masks below tie these bits to the
     * residual and used texts. Other field ids raise nothing and return false.
     */
    private boolean onChangeCreditLine(PersonalLoanCreditLineModel creditLine, int fieldId) {
        boolean localVariableInvalidated = false;
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
                }
            return true;
        }
        else {
            switch (fieldId) {
        
                case 44: {
                    synchronized(this) {
                            dirtyFlags |= 0x4;
                    }
                    localVariableInvalidated = true;
                    break;
                }
                case 56: {
                    synchronized(this) {
                            dirtyFlags |= 0x2;
                    }
                    localVariableInvalidated = true;
                    break;
                }
            }
        }
        return localVariableInvalidated;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is known; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCreditLine((PersonalLoanCreditLineModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String creditLineResidualCreditLine = null;
        java.lang.String creditLineUsedCreditLine = null;
        com.lorrinex.staging.ui.home.home.model.PersonalLoanCreditLineModel creditLine = this.creditLine;

        // 0xf covers every bit, and the inner masks 0xd (0x8|0x4|0x1) and 0xb (0x8|0x2|0x1) pick
        // which text is read. For example, flags 0x2 from field 56 give 0x2 & 0xd = 0 and 0x2 &
        // 0xb = 0x2, so only the used value is read and written.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        // A null model leaves the text null, and writing null clears the view.
                        if (creditLine != null) {
                            // read creditLine.residualCreditLine
                            creditLineResidualCreditLine = creditLine.getResidualCreditLine();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (creditLine != null) {
                            // read creditLine.usedCreditLine
                            creditLineUsedCreditLine = creditLine.getUsedCreditLine();
                        }
                }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // just fetched.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.residualValue, creditLineResidualCreditLine);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.usedValue, creditLineUsedCreditLine);
        }
    }

    /**
     * Rejects every variable id without touching any view.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both 0xd and 0xb, so a full refresh rewrites both texts.
                dirtyFlags = 0x8;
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
     * Accepts only a root tagged with the item_personal_loan_credit layout name; any other tag
     * throws RuntimeException.
     */
    public static PersonalLoanCreditItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_personal_loan_credit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalLoanCreditItemBinding(bindingComponent, view);
    }
}
