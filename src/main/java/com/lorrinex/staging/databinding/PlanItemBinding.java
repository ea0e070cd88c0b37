/*
 * Binds one plan list row, showing a PlansModel's name in a TextView and mirroring the model's
 * observable selected flag onto that view's selected state. setPlans or setVariable stores the
 * model, raises a dirty bit and schedules a rebind. executeBindings then reads the bits, registers
 * a listener on the model's selected ObservableBoolean, and writes only the view properties whose
 * inputs changed. When that observable changes later, onFieldChange and onChangeSelected raise
 * their own bit, so only the selected state is refreshed.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrinex.staging.proto.model.PlansModel;

public class PlanItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final FrameLayout container;
    private final TextView planName;
    private PlansModel plans;
    private long dirtyFlags = -1L;

    public PlanItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local observable slot, slot 0, which updateRegistration uses for the
        // selected flag.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.planName = (TextView) bindings[1];
        this.planName.setTag(null);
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 34 is the only variable this layout accepts; any other id returns false, so the
            // caller knows nothing was applied.
            case 34:
                setPlans((PlansModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4, the all-fields bit. Bit 2 marks a new model and bit 1 a change inside
            // the selected observable, and executeBindings tests masks of these bits.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            default:
                return result;
        }
    }

    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        boolean result = false;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            default:
                return result;
        }
    }

    public void setPlans(PlansModel plans) {
        this.plans = plans;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selectedGet = false;
        java.lang.String plansPlanName = null;
        PlansModel plansPlan = this.plans;
        if ((dirtyFlags & 7L) != 0) {
            // Mask 6 means the model itself changed or everything was invalidated. A change in
            // selected alone (flags 1) leaves the name untouched, so it is neither re-read nor
            // re-set below.
            if ((dirtyFlags & 6L) == 0 || plansPlan == null) {
                plansPlanName = null;
            } else {
                plansPlanName = plansPlan.getPlanName();
            }
            ObservableBoolean plansSelected = null;
            if (plansPlan != null) {
                plansSelected = plansPlan.selected;
            }
            // Moves the slot 0 listener to the current model's observable, or clears it when there
            // is none, so toggling selected later reaches onFieldChange.
            updateRegistration(0, plansSelected);
            if (plansSelected != null) {
                selectedGet = plansSelected.get();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            // With a null model or a null selected field, the view is set to not selected, since
            // selectedGet keeps its default of false.
            this.planName.setSelected(selectedGet);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.planName, plansPlanName);
        }
    }

    public static PlanItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_plan_item_0".equals(view.getTag())) {
            return new PlanItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
