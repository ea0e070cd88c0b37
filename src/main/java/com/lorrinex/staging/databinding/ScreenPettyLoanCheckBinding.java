/*
 * Binds the petty loan check layout to a PettyLoanCheckScreen. The quota text, the repayment plan
 * item and the complete button each forward clicks to one screen method through
 * _internalCallbackOnClick. Listeners are attached once during the full rebind and read the screen
 * field when clicked, so setting a screen later only marks a dirty bit. Clicks before any screen
 * is set do nothing. The amount field and title bar are exposed as fields but get no binding work.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanCheckScreen;
import com.lorrinex.staging.widget.ClearEditText;
import com.lorrinex.staging.widget.InputMethodListenerLinearLayout;
import com.lorrinex.staging.widget.ItemTextView;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class ScreenPettyLoanCheckBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title bar and amount field are found by resource id at slots 4 and 5, not by binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private PettyLoanCheckScreen screen;
    // Dirty bits: 1 = screen, 2 = full rebind.
    private long dirtyFlags = -1;
    public final ClearEditText etTakeMoneyTotal;
    public final ItemTextView itemRepayPlan;
    public final WhiteActiveStatusButton btnComplete;
    public final TopTitleBar titleBar;
    public final InputMethodListenerLinearLayout layoutRoot;
    private final TextView promoteQuotaText;
    private final View.OnClickListener repaymentPlanClickListener;
    private final View.OnClickListener promoteQuotaClickListener;
    private final View.OnClickListener completeClickListener;

    static {
        sViewsWithIds.put(R.id.lb_ttb_title_bar, 4);
        sViewsWithIds.put(R.id.lb_et_take_money_total, 5);
    }

    public ScreenPettyLoanCheckBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved; onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Slots 0 to 3 come from binding tags, with the root layout at 0; slots 4 and 5 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Views found by id carry no binding tag, so only the tagged views below have their tags
        // cleared.
        etTakeMoneyTotal = (ClearEditText) bindings[5];
        itemRepayPlan = (ItemTextView) bindings[2];
        itemRepayPlan.setTag((Object) null);
        btnComplete = (WhiteActiveStatusButton) bindings[3];
        btnComplete.setTag((Object) null);
        titleBar = (TopTitleBar) bindings[4];
        layoutRoot = (InputMethodListenerLinearLayout) bindings[0];
        layoutRoot.setTag((Object) null);
        promoteQuotaText = (TextView) bindings[1];
        promoteQuotaText.setTag((Object) null);
        setRootTag(root);
        // Ids 1 to 3 match the sourceId cases of _internalCallbackOnClick(int, View).
        repaymentPlanClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        promoteQuotaClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        completeClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets bit 2 so the first executeBindings attaches all three listeners.
        invalidateAll();
    }

    public static ScreenPettyLoanCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view makes bind throw.
        if ("layout/screen_petty_loan_check_0".equals(view.getTag())) {
            return new ScreenPettyLoanCheckBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        int i = 1;
        switch (sourceId) {
            case 1:
                PettyLoanCheckScreen pettyLoanCheckScreen = this.screen;
                if (pettyLoanCheckScreen == null) {
                    i = 0;
                }
                if (i == 0) {
                    return;
                }
                pettyLoanCheckScreen.onClickPromoteQuota();
                return;
            case 2:
                PettyLoanCheckScreen pettyLoanCheckScreen2 = this.screen;
                if (pettyLoanCheckScreen2 == null) {
                    i = 0;
                }
                if (i == 0) {
                    return;
                }
                pettyLoanCheckScreen2.onClickRepaymentPlan();
                return;
            case 3:
                PettyLoanCheckScreen pettyLoanCheckScreen3 = this.screen;
                if (pettyLoanCheckScreen3 == null) {
                    i = 0;
                }
                if (i == 0) {
                    return;
                }
                pettyLoanCheckScreen3.onClickComplete();
                return;
            default:
                return;
        }
    }

    public void setScreen(PettyLoanCheckScreen screen) {
        // Bit 1 triggers no view work; the listeners pick up the new screen at the next click.
        this.screen = screen;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Id 46 is the same id setVariable accepts for the screen.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PettyLoanCheckScreen pettyLoanCheckScreen = this.screen;
        if ((dirtyFlags & 2) != 0) {
            this.itemRepayPlan.setOnClickListener(this.repaymentPlanClickListener);
            this.btnComplete.setOnClickListener(this.completeClickListener);
            this.promoteQuotaText.setOnClickListener(this.promoteQuotaClickListener);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 46 so the caller can tell the variable is not part
        // of this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 46:
                setScreen((PettyLoanCheckScreen) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 covers all the work this binding has, so earlier bits need not be
            // kept.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings.
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }
}
