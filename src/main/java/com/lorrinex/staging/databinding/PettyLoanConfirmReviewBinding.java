/*
 * Binds the confirm-review layout, whose only variable is a PettyLoanConfirmReviewPresenter stored
 * for the click callback. No presenter value is pushed into any view; the title bar and the three
 * text views are only exposed as fields for other code to fill. Bit 0x1 marks a new presenter, and
 * bit 0x2 marks the full pass that attaches the click listener.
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
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanConfirmReviewPresenter;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

/**
 * Binds the confirm-review screen. Its one bound action is btnConfirm, which calls
 * presenter.next().
 */
public class PettyLoanConfirmReviewBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lb_ttb_title_bar, 2);
        sViewsWithIds.put(R.id.lb_tv_stage_total_money, 3);
        sViewsWithIds.put(R.id.lb_tv_repay_plan, 4);
        sViewsWithIds.put(R.id.lb_tv_monthly_payment, 5);
    }

    private final LinearLayout rootLayout;
    public final WhiteActiveStatusButton btnConfirm;
    public final TopTitleBar titleBar;
    public final TextView tvMonthlyPayments;
    public final TextView tvInterestRate;
    public final TextView tvMainMoney;
    private long mDirtyFlags = -1L;

    public PettyLoanConfirmReviewBinding(DataBindingComponent bindingComponent, View root) {
        // No observation slots, so onFieldChange has nothing to dispatch and returns false.
        super(bindingComponent, root, 0);
        // Six slots: the root and btnConfirm come from tags (0–1), and the title bar and text
        // views come from sViewsWithIds (2–5).
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnConfirm = (WhiteActiveStatusButton) bindings[1];
        this.btnConfirm.setTag(null);
        this.titleBar = (TopTitleBar) bindings[2];
        this.tvMonthlyPayments = (TextView) bindings[5];
        this.tvInterestRate = (TextView) bindings[4];
        this.tvMainMoney = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.mCallback36 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static PettyLoanConfirmReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/screen_petty_loan_confirm_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PettyLoanConfirmReviewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // Overwrites the all-ones start value; only bit 0x2 is tested in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 42 is the presenter id; any other id returns false.
        if (42 == variableId) {
            setPresenter((PettyLoanConfirmReviewPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(PettyLoanConfirmReviewPresenter presenter) {
        // Setting the presenter changes no view, yet a later click reaches the new presenter
        // because the callback reads mPresenter when it fires.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    private PettyLoanConfirmReviewPresenter mPresenter;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanConfirmReviewPresenter presenter = mPresenter;
        // The listener is attached only on the full pass; a presenter change alone leaves it in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnConfirm.setOnClickListener(this.mCallback36);
        }
    }

    private final android.view.View.OnClickListener mCallback36;

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The id argument is ignored because only one callback exists; a null presenter makes the
        // click a no-op.
        com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanConfirmReviewPresenter presenter = mPresenter;
        boolean result = (presenter != null);
        if (result) {
            presenter.next();
        }
    }
}
