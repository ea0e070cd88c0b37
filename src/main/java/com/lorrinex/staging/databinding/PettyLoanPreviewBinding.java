/*
 * Binds the loan preview layout to a PettyLoanPreviewPresenter1 and nests an included
 * period-selector binding inside it. The presenter is observed in slot 0 and its repayTitle
 * ObservableString in slot 1, so a change to either marks dirty bits and requests a rebind.
 * executeBindings then refreshes the repay title and credit visibility and always ends by running
 * the nested binding. invalidateAll and hasPendingBindings also reach into the nested binding,
 * keeping the two in step. The confirm button's click goes to the presenter's toOrderConfirm.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter1;
import com.lorrinex.staging.util.BindingUtils;
import com.lorrinex.staging.widget.LoanSeekBar;

public class PettyLoanPreviewBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside bindings slot 1 (repayPlanLayout), and its root lands in slot 5
        // as a LoanPeriodGroupBinding. The 9 given to IncludedLayouts matches the 9 slots
        // mapBindings fills.
        sIncludes.setIncludes(1, new String[]{"layout_loan_period_group"},
                new int[]{5}, new int[]{R.layout.layout_loan_period_group});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loan_seek_bar, 6);
        sViewsWithIds.put(R.id.per_period_repay, 7);
        sViewsWithIds.put(R.id.loan, 8);
    }

    public final TextView loanText;
    public final LoanPeriodGroupBinding periodSelector;
    private final LinearLayout mboundView0;
    public final LoanSeekBar loanSeekBar;
    private final LinearLayout repayPlanLayout;
    public final TextView tvRepayAmount;
    private final TextView repayTitleText;
    private final LinearLayout creditLayout;
    public final TextView btnConfirm;
    private long mDirtyFlags = -1L;

    public PettyLoanPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Three observation slots: 0 for the presenter, 1 for its repayTitle and 2 dispatched to
        // onLoanPeriodGroupChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.loanText = (TextView) bindings[8];
        this.periodSelector = (LoanPeriodGroupBinding) bindings[5];
        // Links the included binding to this one as its container; executeBindings finishes by
        // calling executeBindingsOn on it.
        setContainedBinding(this.periodSelector);
        this.loanSeekBar = (LoanSeekBar) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.repayPlanLayout = (LinearLayout) bindings[1];
        this.repayPlanLayout.setTag(null);
        this.repayTitleText = (TextView) bindings[2];
        this.repayTitleText.setTag(null);
        this.creditLayout = (LinearLayout) bindings[3];
        this.creditLayout.setTag(null);
        this.btnConfirm = (TextView) bindings[4];
        this.btnConfirm.setTag(null);
        this.tvRepayAmount = (TextView) bindings[7];
        setRootTag(root);
        this.mCallback8 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static PettyLoanPreviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/screen_petty_loan_preview_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PettyLoanPreviewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The nested binding is invalidated too, so a full refresh covers the period selector.
        periodSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here.
        if (periodSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setPresenter((PettyLoanPreviewPresenter1) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(PettyLoanPreviewPresenter1 presenter) {
        // Slot 0 now watches this presenter: whole-object changes set bit 0x1 and field-23 changes
        // set bit 0x8.
        updateRegistration(0, presenter);
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    private PettyLoanPreviewPresenter1 mPresenter;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPresenterChange((PettyLoanPreviewPresenter1) object, fieldId);
            case 1 :
                return onRepayTitleChange((ObservableString) object, fieldId);
            case 2 :
                return onLoanPeriodGroupChange((LoanPeriodGroupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChange(PettyLoanPreviewPresenter1 presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onRepayTitleChange(ObservableString repayTitle, int fieldId) {
        // Fires when the observed ObservableString changes as a whole; bit 0x2 re-runs the repay
        // title through mask 0x13.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoanPeriodGroupChange(LoanPeriodGroupBinding periodSelector, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        ObservableString presenterRepayTitle = null;
        com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter1 presenter = mPresenter;
        boolean presenterHaveCredit = false;
        int presenterHaveCreditViewGONE1ViewVISIBLE1 = 0;
        // Mask 0x1b joins the two inner masks: 0x19 for credit visibility and 0x13 for the repay
        // title.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (presenter != null) {
                    presenterHaveCredit = presenter.isHaveCredit();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(presenterHaveCredit) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // 4 and 0 are View.INVISIBLE and View.VISIBLE. With credit, creditLayout is hidden
                // but keeps its space; a null presenter counts as no credit and leaves the layout
                // shown.
                presenterHaveCreditViewGONE1ViewVISIBLE1 = presenterHaveCredit ? 4 : 0;
            }

            if ((dirtyFlags & 0x13L) != 0) {
                if (presenter != null) {
                    // repayTitle is read as a public field of the presenter.
                    presenterRepayTitle = presenter.repayTitle;
                }
                // Re-registering slot 1 each time the title is read moves observation to whatever
                // ObservableString the presenter now holds; with a null presenter the slot is
                // given null.
                updateRegistration(1, presenterRepayTitle);
            }
        }

        if ((dirtyFlags & 0x13L) != 0) {
            BindingUtils.setText(this.repayTitleText, presenterRepayTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.creditLayout.setVisibility(presenterHaveCreditViewGONE1ViewVISIBLE1);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnConfirm.setOnClickListener(this.mCallback8);
        }
        // Runs on every pass, dirty or not, so the nested selector gets its pending bindings
        // applied together with this layout.
        executeBindingsOn(this.periodSelector);
    }
    private final android.view.View.OnClickListener mCallback8;

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Single callback, so the id is not checked; nothing happens while the presenter is null.
        com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter1 presenter = mPresenter;
        boolean result = (presenter != null);
        if (result) {
            presenter.toOrderConfirm();
        }
    }
}
