/*
 * Binds the loan confirmation layout to a PettyLoanConfirmScreen, which receives three click
 * actions: sending the SMS code, opening the agreement and confirming the order. The screen's
 * mIsReadedAgreement field is copied into the agreement checkbox whenever the screen is set or the
 * binding is fully invalidated. The screen itself is not observed, so a later change to that field
 * reaches the checkbox only through one of those two paths. Bit 0x1 marks a new screen, and bit
 * 0x2 marks a full pass that also attaches the click listeners.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen;
import com.lorrinex.staging.widget.ClickTickingTextView;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class PettyLoanConfirmBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5–9 hold views found by id; slots 0–4 are the root and the tagged views read in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lb_ttb_title_bar, 5);
        sViewsWithIds.put(R.id.lb_tv_stage_total_money, 6);
        sViewsWithIds.put(R.id.lb_tv_repay_plan, 7);
        sViewsWithIds.put(R.id.lb_tv_monthly_payment, 8);
        sViewsWithIds.put(R.id.lb_et_sms_code, 9);
    }

    public final CheckBox cbReadAgreement;
    public final ClickTickingTextView btnSendSmsCode;
    public final EditText etSmsCode;
    private final LinearLayout rootLayout;
    public final WhiteActiveStatusButton btnConfirm;
    public final TopTitleBar titleBar;
    public final TextView tvMonthlyPayments;
    public final TextView agreementLinkText;
    public final TextView tvInterestRate;
    public final TextView tvTotalMoney;
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PettyLoanConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // No observation slots are reserved and nothing calls updateRegistration, which is why
        // onFieldChange returns false for everything.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbReadAgreement = (CheckBox) bindings[2];
        this.cbReadAgreement.setTag(null);
        this.btnSendSmsCode = (ClickTickingTextView) bindings[1];
        this.btnSendSmsCode.setTag(null);
        this.etSmsCode = (EditText) bindings[9];
        this.btnConfirm = (WhiteActiveStatusButton) bindings[4];
        this.btnConfirm.setTag(null);
        this.titleBar = (TopTitleBar) bindings[5];
        this.tvMonthlyPayments = (TextView) bindings[8];
        this.agreementLinkText = (TextView) bindings[3];
        this.agreementLinkText.setTag(null);
        this.tvInterestRate = (TextView) bindings[7];
        this.tvTotalMoney = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Callback ids 1, 2 and 3 map to send-SMS, open-agreement and confirm-order in
        // _internalCallbackOnClick. The field names do not follow the ids, so match by id when
        // editing.
        this.mCallback26 = new OnClickListener(this, 3);
        this.mCallback24 = new OnClickListener(this, 1);
        this.mCallback25 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static PettyLoanConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag, or with no tag at all, throws before any cast is
        // attempted.
        if (!"layout/screen_petty_loan_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PettyLoanConfirmBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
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
        // 46 is the only variable id this layout accepts; other ids return false.
        if (46 == variableId) {
            setScreen((PettyLoanConfirmScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScreen(PettyLoanConfirmScreen screen) {
        this.mScreen = screen;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    private PettyLoanConfirmScreen mScreen;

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
        boolean screenMIsReadedAgreement = false;
        com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen screen = mScreen;
        if ((dirtyFlags & 0x3L) != 0) {


                if (screen != null) {
                    // A direct field read; with a null screen the value stays false and the
                    // checkbox is set unchecked.
                    screenMIsReadedAgreement = screen.mIsReadedAgreement;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One-way only: no inverse listener is installed here, so ticking the box does not
            // write back to mIsReadedAgreement.
            CompoundButtonBindingAdapter.setChecked(this.cbReadAgreement, screenMIsReadedAgreement);
        }
        // Only the full pass (0x2) attaches listeners. setScreen alone (0x1) does not need to,
        // because the callbacks read mScreen when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSendSmsCode.setOnClickListener(this.mCallback24);
            this.btnConfirm.setOnClickListener(this.mCallback26);
            this.agreementLinkText.setOnClickListener(this.mCallback25);
        }
    }

    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean result = false;
        // Each case reads mScreen at click time and skips the action when it is null.
        switch(i) {
            case 1 : {
                com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen screen = mScreen;
                result = (screen != null);
                if (result) {
                    screen.clickSendSmsValidateCode();
                }
                break;
            }
            case 2 : {
                com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen screen1 = mScreen;
                result = (screen1 != null);
                if (result) {
                    screen1.clickOpenAgreement();
                }
                break;
            }
            case 3 : {
                com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen screen2 = mScreen;
                result = (screen2 != null);
                if (result) {
                    screen2.clickConfirmInstallOrder();
                }
                break;
            }
        }
    }
}
