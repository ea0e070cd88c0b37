/*
 * Binds the second loan-confirmation layout to two ItemViewModel instances and a
 * LoanApplyConfirmScreen. Setters and observable callbacks do not touch views. They only set bits
 * in dirtyFlags and ask for a rebind. executeBindings later takes those bits under the lock,
 * re-reads just the observables whose masks they hit, and writes visibility, enabled state and
 * text into the tagged views. Clicks on three rows pass through _internalCallbackOnClick to
 * methods on the screen, which is read at click time. Instances come from bind, which checks the
 * root tag before the constructor maps the 48 view slots and schedules the first full pass.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.loanApply.ItemViewModel;
import com.lorrinex.staging.ui.loanApply.LoanApplyConfirmScreen;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.DImageView;
import com.lorrinex.staging.widget.TopTitleBar;

public class ScreenLoanApplyConfirm2Binding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to binding slots 7 through 47 and is filled once in the static block. Slots 0
     * to 6 are not listed here; mapBindings fills them from the views' own binding tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final TextView borrowName;
    public final LinearLayout bottomBar;
    public final RelativeLayout borrowInfoRow;
    private final TextView rightText2;
    public final TextView headerText;
    public final TextView tipText;
    private final LinearLayout borrowSummaryLayout;
    public final RelativeLayout uploadRow;
    private final LinearLayout editBorrowerRow;
    public final LinearLayout commonBorrowLayout;
    public final RelativeLayout feeDetailLayout;
    public final RelativeLayout loanDetailLayout;
    private final RelativeLayout rootLayout;
    public final ImageView rightArrow;
    public final ImageView rightArrow2;
    public final ImageView rightArrowFee;

    public final TextView uploadSuccess;
    public final ImageView uploadIcon;
    public final TextView totalMoney;
    public final TextView stageNumber;
    public final TextView stageScheme;
    public final TextView loanFee;
    public final TextView loanRate;
    public final TextView loanPro;
    public final TextView loanReveal;
    public final TextView commitOrder;
    public final TextView loanDetail;
    public final TextView serviceFee;

    public final ImageView loanCheckImg;
    public final ImageView feeCheckImg;
    public final ImageView feeCheckImg2;
    public final ImageView feeLogo;
    public final ImageView imgNotice;
    public final DImageView loanLogo;

    public final TextView productName;
    public final TextView feeContract;
    public final TextView feePersonal;
    public final TextView fee2;
    public final TextView fee3;
    public final TextView feeDetail;
    public final TextView feePro;
    public final TextView feeReveal;
    public final TextView feePro2;
    public final TextView feeAmount;
    public final TextView feeStageScheme;
    public final TextView stageTotalMoney;
    public final TextView goToUpload;
    public final TopTitleBar titleBar;

    /**
     * Pending-change bitmask, guarded by synchronized(this). Bits: 0x1 loanModel.complete, 0x2
     * feeModel, 0x4 feeModel.rightStr2, 0x8 feeModel.visible, 0x10 loanModel.visible, 0x20
     * loanModel, 0x40 screen, 0x80 full pass. It starts as -1, but the constructor's invalidateAll
     * replaces that with 0x80 before any pass runs.
     */
    private long dirtyFlags = -1;
    /**
     * Assigned by setFeeModel and copied into a local at the start of executeBindings, so a whole
     * pass works from one model.
     */
    private ItemViewModel feeModel;
    private ItemViewModel loanModel;
    /**
     * Read only inside the click callback, never while binding views.
     */
    private LoanApplyConfirmScreen screen;

    public ScreenLoanApplyConfirm2Binding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observer slots, matching the local ids 0 to 5 used with
        // updateRegistration and switched on in onFieldChange. The 48 passed below is the size of
        // the view array, indexes 0 to 47.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 48, includes, viewsWithIds);
        this.borrowInfoRow = (RelativeLayout) bindings[3];
        // Each view bound through a tag has that tag cleared once it is captured; only slots 0 to
        // 6 get this.
        this.borrowInfoRow.setTag(null);
        this.borrowName = (TextView) bindings[42];
        this.bottomBar = (LinearLayout) bindings[43];
        this.commitOrder = (TextView) bindings[47];
        this.commonBorrowLayout = (LinearLayout) bindings[41];
        this.fee2 = (TextView) bindings[28];
        this.fee3 = (TextView) bindings[29];
        this.feeAmount = (TextView) bindings[30];
        this.feeCheckImg = (ImageView) bindings[35];
        this.feeCheckImg2 = (ImageView) bindings[38];
        this.feeContract = (TextView) bindings[34];
        this.feeDetail = (TextView) bindings[26];
        this.feeDetailLayout = (RelativeLayout) bindings[25];
        this.feeLogo = (ImageView) bindings[27];
        this.feePersonal = (TextView) bindings[33];
        this.feePro = (TextView) bindings[36];
        this.feePro2 = (TextView) bindings[39];
        this.feeReveal = (TextView) bindings[32];
        this.feeStageScheme = (TextView) bindings[31];
        this.goToUpload = (TextView) bindings[8];
        this.uploadIcon = (ImageView) bindings[2];
        this.uploadIcon.setTag(null);
        this.imgNotice = (ImageView) bindings[22];
        this.uploadRow = (RelativeLayout) bindings[1];
        this.uploadRow.setTag(null);
        this.titleBar = (TopTitleBar) bindings[7];
        this.productName = (TextView) bindings[13];
        this.stageNumber = (TextView) bindings[17];
        this.stageScheme = (TextView) bindings[15];
        this.stageTotalMoney = (TextView) bindings[14];
        this.loanCheckImg = (ImageView) bindings[19];
        this.loanRate = (TextView) bindings[18];
        this.loanDetail = (TextView) bindings[11];
        this.loanDetailLayout = (RelativeLayout) bindings[10];
        this.loanFee = (TextView) bindings[45];
        this.loanLogo = (DImageView) bindings[12];
        this.loanPro = (TextView) bindings[20];
        this.loanReveal = (TextView) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editBorrowerRow = (LinearLayout) bindings[4];
        this.editBorrowerRow.setTag(null);
        this.borrowSummaryLayout = (LinearLayout) bindings[5];
        this.borrowSummaryLayout.setTag(null);
        this.rightText2 = (TextView) bindings[6];
        this.rightText2.setTag(null);
        this.rightArrow = (ImageView) bindings[21];
        this.rightArrow2 = (ImageView) bindings[40];
        this.rightArrowFee = (ImageView) bindings[37];
        this.serviceFee = (TextView) bindings[46];
        this.headerText = (TextView) bindings[23];
        this.totalMoney = (TextView) bindings[44];
        this.tipText = (TextView) bindings[24];
        this.uploadSuccess = (TextView) bindings[9];

        // Stores this binding on the root view so the root can later be resolved back to it.
        setRootTag(root);
        // listeners
        this.borrowInfoClickListener = new OnClickListener(this, 2);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for
        // uploadRow, 2 for borrowInfoRow, 3 for editBorrowerRow. They are created here but
        // attached to the rows only on a pass that sees bit 0x80.
        this.editBorrowerClickListener = new OnClickListener(this, 3);
        this.uploadClickListener = new OnClickListener(this, 1);
        // Starts the first full pass, which attaches the listeners and fills every bound view.
        invalidateAll();
    }

    /**
     * Routes a variable by its id: 13 goes to setFeeModel, 15 to setLoanModel, 46 to setScreen.
     * Any other id returns false and stores nothing. A value of the wrong type for its id fails
     * the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 13:
                setFeeModel((ItemViewModel) variable);
                break;
            case 15:
                setLoanModel((ItemViewModel) variable);
                break;
            case 46:
                setScreen((LoanApplyConfirmScreen) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing. Bit 0x80 is inside every mask tested in
            // executeBindings, so a full pass recomputes every view whatever bits were pending.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including 0x40 after setScreen, even though that bit
            // changes no view.
            return dirtyFlags != 0;
        }
    }

    public void setFeeModel(ItemViewModel feeModel) {
        // Moves the observer in slot 1 onto the new model, or drops it when the model is null.
        // Later notifications from the model then reach onFeeModelChanged through onFieldChange.
        // The nested observables are re-registered in executeBindings, not here.
        updateRegistration(1, feeModel);
        this.feeModel = feeModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLoanModel(ItemViewModel loanModel) {
        // Slot 5 follows the loan model in the same way, and its changes reach onLoanModelChanged.
        updateRegistration(5, loanModel);
        this.loanModel = loanModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setScreen(LoanApplyConfirmScreen screen) {
        // Registers no observer, unlike the two model setters; the screen is only a click target.
        this.screen = screen;
        synchronized (this) {
            // No mask in executeBindings contains 0x40, so the rebind this requests rewrites no
            // view. Clicks still see the new screen because the callback reads the field directly.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCompleteChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onFeeModelChanged((ItemViewModel) object, fieldId);
            case 2:
                return onRightStrChanged((ObservableString) object, fieldId);
            case 3:
                return onFeeVisibleChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onLoanVisibleChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onLoanModelChanged((ItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * This and each handler below react only to fieldId 0, ORing in their single bit. Any other
     * property id returns false and leaves dirtyFlags unchanged.
     */
    private boolean onCompleteChanged(ObservableBoolean Complete, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFeeModelChanged(ItemViewModel FeeModel, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onRightStrChanged(ObservableString RightStr, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFeeVisibleChanged(ObservableBoolean FeeVisible, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoanVisibleChanged(ObservableBoolean LoanVisible, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoanModelChanged(ItemViewModel LoanModel, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives during this pass
        // sets fresh bits and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loanModelCompleteValue = false;
        boolean loanModelVisibleValue = false;
        int loanModelVisibleViewGONEViewVISIBLE = 0;
        ObservableBoolean loanModelVisible = null;
        ObservableString feeModelRightStr2 = null;
        ItemViewModel feeModel = this.feeModel;
        ObservableBoolean feeModelVisible = null;
        ObservableBoolean loanModelComplete = null;
        int feeModelVisibleViewGONEViewVISIBLE = 0;
        ItemViewModel loanModel = this.loanModel;
        boolean feeModelVisibleValue = false;
        LoanApplyConfirmScreen screen = this.screen;
        // 0x8e is the union of the two fee masks below. 0x86 covers a feeModel swap, a rightStr2
        // change or a full pass; 0x8a covers a feeModel swap, a visible change or a full pass.
        if ((dirtyFlags & 0x8eL) != 0) {
            if ((dirtyFlags & 0x86L) != 0) {
                if (feeModel != null) {
                    // read feeModel.rightStr2
                    feeModelRightStr2 = feeModel.rightStr2;
                }
                // Points slot 2 at whichever rightStr2 is current, so replacing the model or its
                // field moves the observer; a null value unregisters it.
                updateRegistration(2, feeModelRightStr2);
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (feeModel != null) {
                    // read feeModel.visible
                    feeModelVisible = feeModel.visible;
                }
                updateRegistration(3, feeModelVisible);

                // With a null model or a null visible the value stays false, which hides both
                // fee-bound layouts.
                if (feeModelVisible != null) {
                    // read feeModel.visible.get ( )
                    feeModelVisibleValue = feeModelVisible.get();
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                    if (feeModelVisibleValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // GONE rather than INVISIBLE, so the hidden rows also give up their layout space.
                feeModelVisibleViewGONEViewVISIBLE = feeModelVisibleValue ? View.VISIBLE : View.GONE;
            }
        }
        // 0xb1 unites 0xa1 (loanModel swap, complete change, full pass) and 0xb0 (loanModel swap,
        // visible change, full pass).
        if ((dirtyFlags & 0xb1L) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                if (loanModel != null) {
                    // read loanModel.complete
                    loanModelComplete = loanModel.complete;
                }
                // Slot 0 follows the current complete observable, so its later changes arrive as
                // bit 0x1.
                updateRegistration(0, loanModelComplete);

                // With no model or no complete observable the value stays false, and uploadIcon
                // ends up disabled.
                if (loanModelComplete != null) {
                    // read loanModel.complete.get()
                    loanModelCompleteValue = loanModelComplete.get();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (loanModel != null) {
                    // read loanModel.visible
                    loanModelVisible = loanModel.visible;
                }
                // Slot 4 follows the current loanModel.visible. A null model leaves uploadRow
                // GONE.
                updateRegistration(4, loanModelVisible);

                if (loanModelVisible != null) {
                    // read loanModel.visible.get()
                    loanModelVisibleValue = loanModelVisible.get();
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                    if (loanModelVisibleValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                loanModelVisibleViewGONEViewVISIBLE = loanModelVisibleValue ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are attached only on a full pass, and they stay attached through later partial
        // passes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.borrowInfoRow.setOnClickListener(borrowInfoClickListener);
            this.uploadRow.setOnClickListener(uploadClickListener);
            this.editBorrowerRow.setOnClickListener(editBorrowerClickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.uploadIcon.setEnabled(loanModelCompleteValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.uploadRow.setVisibility(loanModelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // One visibility value drives both the edit row and the summary layout together.
            this.editBorrowerRow.setVisibility(feeModelVisibleViewGONEViewVISIBLE);
            this.borrowSummaryLayout.setVisibility(feeModelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // Passes the ObservableString itself, which is null whenever feeModel is null.
            BindingAdapters.setText(this.rightText2, feeModelRightStr2);
        }
    }

    /**
     * All three are assigned in the constructor before invalidateAll, so they exist by the first
     * pass.
     */
    private final View.OnClickListener borrowInfoClickListener;
    private final View.OnClickListener editBorrowerClickListener;
    private final View.OnClickListener uploadClickListener;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 2: {
                final LoanApplyConfirmScreen screenLoanApplyConfirm2Binding = this.screen;
                final boolean anyNotNull = (screenLoanApplyConfirm2Binding != null);
                if (anyNotNull) {
                    screenLoanApplyConfirm2Binding.showBorrowInfo();
                }
                break;
            }
            case 3: {
                final LoanApplyConfirmScreen screenLoanApplyConfirm2Binding = this.screen;
                final boolean anyNotNull = (screenLoanApplyConfirm2Binding != null);
                if (anyNotNull) {
                    screenLoanApplyConfirm2Binding.editCommonBorrowerInfo();
                }
                break;
            }
            case 1: {
                final LoanApplyConfirmScreen screenLoanApplyConfirm2Binding = this.screen;
                final boolean anyNotNull = (screenLoanApplyConfirm2Binding != null);
                if (anyNotNull) {
                    screenLoanApplyConfirm2Binding.clickUploadConfirmationPicture();
                }
                break;
            }
        }
    }
    /**
     * Throws a RuntimeException naming the tag it found when root's tag is not this layout's tag.
     * Otherwise it builds a binding, which maps the views and schedules the first full pass.
     */
    public static ScreenLoanApplyConfirm2Binding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/screen_loan_apply_confirm2_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ScreenLoanApplyConfirm2Binding(bindingComponent, root);
    }
    static {
        // Each value is the index at which the view with that id lands in the array the
        // constructor reads. The values continue after the tagged slots 0 to 6, up to 47.
        viewsWithIds.put(R.id.lb_ttb_title_bar, 7);
        viewsWithIds.put(R.id.go_to_uplode, 8);
        viewsWithIds.put(R.id.uplode_success, 9);
        viewsWithIds.put(R.id.loan_detail_layout, 10);
        viewsWithIds.put(R.id.loan_detail, 11);
        viewsWithIds.put(R.id.loan_logo, 12);
        viewsWithIds.put(R.id.lb_tv_product_name, 13);
        viewsWithIds.put(R.id.lb_tv_stage_total_money, 14);
        viewsWithIds.put(R.id.lb_tv_stage_scheme, 15);
        viewsWithIds.put(R.id.loan_revealYIr, 16);
        viewsWithIds.put(R.id.lb_tv_stage_number, 17);
        viewsWithIds.put(R.id.loan_contranctMIr, 18);
        viewsWithIds.put(R.id.loan_check_img, 19);
        viewsWithIds.put(R.id.loan_pro, 20);
        viewsWithIds.put(R.id.right_, 21);
        viewsWithIds.put(R.id.img_notice, 22);
        viewsWithIds.put(R.id.text1, 23);
        viewsWithIds.put(R.id.txt_tip, 24);
        viewsWithIds.put(R.id.fee_detail_layout, 25);
        viewsWithIds.put(R.id.fee_detail, 26);
        viewsWithIds.put(R.id.fee_logo, 27);
        viewsWithIds.put(R.id.fee2, 28);
        viewsWithIds.put(R.id.fee3, 29);
        viewsWithIds.put(R.id.fee_amount, 30);
        viewsWithIds.put(R.id.fee_stage_scheme, 31);
        viewsWithIds.put(R.id.fee_revealYIr, 32);
        viewsWithIds.put(R.id.fee_personal, 33);
        viewsWithIds.put(R.id.fee_contranctMIr, 34);
        viewsWithIds.put(R.id.fee_check_img, 35);
        viewsWithIds.put(R.id.fee_pro, 36);
        viewsWithIds.put(R.id.right_i, 37);
        viewsWithIds.put(R.id.fee_check_img2, 38);
        viewsWithIds.put(R.id.fee_pro2, 39);
        viewsWithIds.put(R.id.right_2, 40);
        viewsWithIds.put(R.id.common_borrow_layout, 41);
        viewsWithIds.put(R.id.borrow_name, 42);
        viewsWithIds.put(R.id.bottom_bar, 43);
        viewsWithIds.put(R.id.total, 44);
        viewsWithIds.put(R.id.loan_fee, 45);
        viewsWithIds.put(R.id.service_fee, 46);
        viewsWithIds.put(R.id.commit_order, 47);
    }
}
