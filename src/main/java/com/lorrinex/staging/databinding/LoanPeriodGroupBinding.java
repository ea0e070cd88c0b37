/*
 * Connects a three-button period RadioGroup to a PettyLoanPeriodModel: checking a button calls the
 * model's onValueChanged with the group and the checked id. setPeriodModel registers the model as
 * observed slot 0 and sets bit 0x1, and invalidateAll sets 0x2. On either bit, executeBindings
 * attaches the model to one reused PeriodCheckedListener and installs that listener on the group.
 * With no model set, the group is given a null listener instead.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.pettyLoan.model.PettyLoanPeriodModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LoanPeriodGroupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.period_3, 1);
        sViewsWithIds.put(R.id.period_6, 2);
        sViewsWithIds.put(R.id.period_9, 3);
    }

    public final RadioButton period3Button;
    public final RadioButton period6Button;
    public final RadioButton period9Button;
    public final RadioGroup periodRadioGroup;
    private PettyLoanPeriodModel model;
    /**
     * Created on the first pass that has a model and kept afterwards; later passes only replace
     * the model it forwards to.
     */
    private PeriodCheckedListener listener;
    /**
     * 0x1 marks a new or changed model and 0x2 an invalidation; executeBindings acts on either,
     * mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public LoanPeriodGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 4 slots: the RadioGroup root at 0 and the three period buttons, found by id, at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.period3Button = (RadioButton) bindings[1];
        this.period6Button = (RadioButton) bindings[2];
        this.period9Button = (RadioButton) bindings[3];
        this.periodRadioGroup = (RadioGroup) bindings[0];
        this.periodRadioGroup.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static LoanPeriodGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // check if it is correct view
        if (!"layout/layout_loan_period_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoanPeriodGroupBinding(bindingComponent, view);
    }

    /**
     * Only field id 0 marks the model dirty; other ids return false and request no rebind.
     */
    private boolean onChangeModel(PettyLoanPeriodModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    public void setPeriodModel(PettyLoanPeriodModel Model) {
        // Registering as slot 0 makes a later change notification from this model reach
        // onChangeModel.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((PettyLoanPeriodModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrinex.staging.ui.pettyLoan.model.PettyLoanPeriodModel model = this.model;
        PeriodCheckedListener modelOnValueChangedListener = null;

        // Example: the first pass after construction has flags 0x2; with a model set it creates
        // the listener, while with model null the listener passed on stays null.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            PeriodCheckedListener reusedListener;
            // the listener instance is created once and reused
            if (this.listener == null) {
                reusedListener = new PeriodCheckedListener();
                this.listener = reusedListener;
            } else {
                reusedListener = this.listener;
            }
            modelOnValueChangedListener = reusedListener.attachModel(model);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The inverse listener is null, so only the period listener, or null when there is no
            // model, is passed to the group.
            android.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.periodRadioGroup, modelOnValueChangedListener, (android.databinding.InverseBindingListener) null);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                // 34 is the only accepted variable id, the same one setPeriodModel announces.
                setPeriodModel((PettyLoanPeriodModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Forwards check changes to whichever model was last attached, so one instance can serve every
     * rebind.
     */
    public static class PeriodCheckedListener implements RadioGroup.OnCheckedChangeListener{
        private PettyLoanPeriodModel model;
        public PeriodCheckedListener attachModel(PettyLoanPeriodModel value) {
            this.model = value;
            // Returning null for a null model is what lets executeBindings hand the group no model
            // listener.
            return (value == null) ? null : this;
        }

        @Override
        @Instrumented
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The check event is reported to VdsAgent before it is forwarded to the model.
            VdsAgent.onCheckedChanged(this, group, checkedId);
            this.model.onValueChanged(group, checkedId);
        }
    }
}
