/*
 * Binds the first loan-confirmation layout. Three observables reached through loanModel and
 * feeModel drive the visibility of two layouts, the text of two labels and the enabled state of
 * three check icons. Three clickable layouts forward to a LoanApplyConfirmScreen. Change callbacks
 * only set bits in dirtyFlags; executeBindings takes those bits under the lock and rewrites only
 * the views whose masks they hit. setVariable accepts no id, and every read of feeModel, loanModel
 * and screen here allows for null. bind checks the root tag before the constructor maps 21 view
 * slots.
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
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.loanApply.ItemViewModel;
import com.lorrinex.staging.ui.loanApply.LoanApplyConfirmScreen;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class ScreenLoanApplyConfirmBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps ids to binding slots 9 through 20 and is filled in the static block. Slots 0 to 8 are
     * the tagged views, which mapBindings finds from their binding tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final LinearLayout uploadRow;
    public final TextView borrowName;
    public final ImageView borrowImg;
    public final TextView productName;
    public final TopTitleBar titleBar;
    public final TextView stageScheme;
    public final TextView stageMoneyPerMonthLabel;
    public final TextView stageNumber;
    public final TextView stageTotalMoney;
    public final TextView vendorName;
    public final LinearLayout editBorrowLayout;
    private final LinearLayout rootLayout;
    public final TextView vendorAddress;
    private final ImageView uploadCheckIcon;
    private final ImageView feeCheckIcon;
    private final ImageView loanCheckIcon;
    public final LinearLayout secondaryUploadLayout;
    public final TextView stageMoneyPerMonth;

    private final TextView rightTextPrimary;
    private final TextView rightTextSecondary;

    public final WhiteActiveStatusButton confirmButton;

    /**
     * Pending-change bitmask, guarded by synchronized(this). Bits: 0x1 loanModel.complete, 0x2
     * feeModel, 0x4 feeModel.visible, 0x8 loanModel.visible, 0x10 loanModel.rightStr, 0x20
     * loanModel, 0x80 full pass. The initial -1 is replaced with 0x80 by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    private ItemViewModel feeModel;
    private ItemViewModel loanModel;
    private LoanApplyConfirmScreen screen;

    public ScreenLoanApplyConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observer slots, local ids 0 to 5 as dispatched in onFieldChange.
        // The array mapped below has 21 view slots, indexes 0 to 20.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includes, viewsWithIds);
        this.uploadRow = (LinearLayout) bindings[1];
        // Each of the nine tagged views, slots 0 to 8, has its binding tag cleared once captured.
        this.uploadRow.setTag(null);
        this.borrowName = (TextView) bindings[19];
        this.borrowImg = (ImageView) bindings[18];
        this.productName = (TextView) bindings[12];
        this.titleBar = (TopTitleBar) bindings[9];
        this.stageScheme = (TextView) bindings[13];
        this.stageMoneyPerMonthLabel = (TextView) bindings[16];
        this.stageNumber = (TextView) bindings[15];
        this.stageTotalMoney = (TextView) bindings[14];
        this.vendorName = (TextView) bindings[10];
        this.editBorrowLayout = (LinearLayout) bindings[8];
        this.editBorrowLayout.setTag(null);
        this.vendorAddress = (TextView) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightTextPrimary = (TextView) bindings[2];
        this.rightTextPrimary.setTag(null);
        this.uploadCheckIcon = (ImageView) bindings[3];
        this.uploadCheckIcon.setTag(null);
        this.feeCheckIcon = (ImageView) bindings[5];
        this.feeCheckIcon.setTag(null);
        this.loanCheckIcon = (ImageView) bindings[7];
        this.loanCheckIcon.setTag(null);
        this.secondaryUploadLayout = (LinearLayout) bindings[4];
        this.secondaryUploadLayout.setTag(null);
        this.stageMoneyPerMonth = (TextView) bindings[17];
        this.rightTextSecondary = (TextView) bindings[6];
        this.rightTextSecondary.setTag(null);
        this.confirmButton = (WhiteActiveStatusButton) bindings[20];

        // Stores this binding on the root view so the root can later be resolved back to it.
        setRootTag(root);
        // listeners
        this.uploadClickListener = new OnClickListener(this, 1);
        // Attached in executeBindings as follows: id 1 goes to uploadRow, id 2 to
        // secondaryUploadLayout, and id 3 to editBorrowLayout. _internalCallbackOnClick switches
        // on these ids.
        this.editBorrowerClickListener = new OnClickListener(this, 2);
        this.borrowInfoClickListener = new OnClickListener(this, 3);
        // Starts the first full pass, which attaches listeners and fills every bound view.
        invalidateAll();
    }

    /**
     * Accepts no variable: every id returns false and nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits. 0x80 is inside every mask in executeBindings, so a full
            // pass still refreshes every bound view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoanModelCompleteChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onFeeModelChanged((ItemViewModel) object, fieldId);
            case 2:
                return onFeeModelVisibleChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onLoanModelVisibleChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onRightStrChanged((ObservableString) object, fieldId);
            case 5:
                return onLoanModelChanged((ItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * This and each handler below react only to fieldId 0, ORing in their one bit. Any other
     * property id returns false and leaves dirtyFlags unchanged.
     */
    private boolean onRightStrChanged(ObservableString RightStr, int fieldId) {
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

    private boolean onLoanModelCompleteChanged(ObservableBoolean LoanModelComplete, int fieldId) {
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

    private boolean onFeeModelVisibleChanged(ObservableBoolean FeeModelVisible, int fieldId) {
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

    private boolean onLoanModelVisibleChanged(ObservableBoolean LoanModelVisible, int fieldId) {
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

    /**
     * Worked case: rightStr alone changes, so bit 0x10 is set. Then 0x10 & 0x86, 0x10 & 0xa1 and
     * 0x10 & 0xa8 are all 0, while 0x10 & 0xb0 is nonzero. Only the two right-hand labels are
     * rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change during this pass sets fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean feeModelVisibleValue = false;
        boolean loanModelCompleteValue = false;
        final ItemViewModel feeModel = this.feeModel;
        final ItemViewModel loanModel = this.loanModel;
        final LoanApplyConfirmScreen screen = this.screen;
        int feeModelVisibleViewGONEViewVISIBLE = 0;
        ObservableBoolean feeModelVisible = null;
        int loanModelVisibleViewVISIBLE = 0;
        ObservableBoolean loanModelComplete = null;
        ObservableBoolean loanModelVisible = null;
        boolean loanModelVisibleValue = false;
        ObservableString rightStr = null;
        // 0x86 covers a feeModel swap, a visible change or a full pass. With feeModel null the
        // value stays false and editBorrowLayout is GONE.
        if ((dirtyFlags & 0x86L) != 0) {
            if (feeModel != null) {
                // read feeModel.visible
                feeModelVisible = feeModel.visible;
            }
            // Slot 2 follows whichever visible observable is current, so a model swap moves the
            // observer; null unregisters it.
            updateRegistration(2, feeModelVisible);

            if (feeModelVisible != null) {
                // read feeModel.visible.get ( )
                feeModelVisibleValue = feeModelVisible.get();
            }
            if ((dirtyFlags & 0x86L) != 0) {
                if (feeModelVisibleValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            feeModelVisibleViewGONEViewVISIBLE = feeModelVisibleValue ? View.VISIBLE : View.GONE;
        }
        // 0xb9 unites the three loanModel masks below: 0xa1 for complete, 0xa8 for visible, and
        // 0xb0 for rightStr.
        if ((dirtyFlags & 0xb9L) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                if (loanModel != null) {
                    // read loanModel.complete
                    loanModelComplete = loanModel.complete;
                }
                // Slot 0 follows the current complete observable. With no model the value stays
                // false and all three icons are disabled.
                updateRegistration(0, loanModelComplete);

                if (loanModelComplete != null) {
                    // read loanModel.complete.get()
                    loanModelCompleteValue = loanModelComplete.get();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (loanModel != null) {
                    // read loanModel.visible
                    loanModelVisible = loanModel.visible;
                }
                // Slot 3 follows loanModel.visible, so a null model leaves secondaryUploadLayout
                // GONE.
                updateRegistration(3, loanModelVisible);

                if (loanModelVisible != null) {
                    // read loanModel.visible.get()
                    loanModelVisibleValue = loanModelVisible.get();
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                    if (loanModelVisibleValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                loanModelVisibleViewVISIBLE = loanModelVisibleValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (loanModel != null) {
                    // read loanModel.rightStr
                    rightStr = loanModel.rightStr;
                }
                // Slot 4 follows rightStr, so later text changes arrive as bit 0x10.
                updateRegistration(4, rightStr);
            }
        }
        // Full pass only. The listeners stay attached through later partial passes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.uploadRow.setOnClickListener(uploadClickListener);
            this.editBorrowLayout.setOnClickListener(borrowInfoClickListener);
            this.secondaryUploadLayout.setOnClickListener(editBorrowerClickListener);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.editBorrowLayout.setVisibility(feeModelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.secondaryUploadLayout.setVisibility(loanModelVisibleViewVISIBLE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // Both labels receive the same ObservableString, which is null when loanModel is null.
            BindingAdapters.setText(this.rightTextPrimary, rightStr);
            BindingAdapters.setText(this.rightTextSecondary, rightStr);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // One complete value enables or disables all three check icons together.
            this.uploadCheckIcon.setEnabled(loanModelCompleteValue);
            this.feeCheckIcon.setEnabled(loanModelCompleteValue);
            this.loanCheckIcon.setEnabled(loanModelCompleteValue);
        }
    }
    /**
     * Throws a RuntimeException naming the tag found when root's tag is not this layout's tag.
     * Otherwise it builds the binding and schedules its first pass.
     */
    public static ScreenLoanApplyConfirmBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/screen_loan_apply_confirm_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ScreenLoanApplyConfirmBinding(bindingComponent, root);
    }
    /**
     * All three are assigned in the constructor before invalidateAll, so they exist by the first
     * pass.
     */
    private final View.OnClickListener uploadClickListener;
    private final View.OnClickListener borrowInfoClickListener;
    private final View.OnClickListener editBorrowerClickListener;

    /**
     * Reads screen at click time, so a click while it is null does nothing. Ids 1 and 2 both call
     * clickUploadConfirmationPicture, and id 3 calls editCommonBorrowerInfo.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 2: {
                final LoanApplyConfirmScreen screenLoanApplyConfirmBinding = this.screen;
                final boolean anyNotNull = (screenLoanApplyConfirmBinding != null);
                if (anyNotNull) {
                    screenLoanApplyConfirmBinding.clickUploadConfirmationPicture();
                }
                break;
            }
            case 3: {
                final LoanApplyConfirmScreen screenLoanApplyConfirmBinding = this.screen;
                final boolean anyNotNull = (screenLoanApplyConfirmBinding != null);
                if (anyNotNull) {
                    screenLoanApplyConfirmBinding.editCommonBorrowerInfo();
                }
                break;
            }
            case 1: {
                final LoanApplyConfirmScreen screenLoanApplyConfirmBinding = this.screen;
                final boolean anyNotNull = (screenLoanApplyConfirmBinding != null);
                if (anyNotNull) {
                    screenLoanApplyConfirmBinding.clickUploadConfirmationPicture();
                }
                break;
            }
        }
    }
    static {
        // Each value is the index the view with that id takes in the constructor's array,
        // continuing after the tagged slots 0 to 8, up to 20.
        viewsWithIds.put(R.id.lb_ttb_title_bar, 9);
        viewsWithIds.put(R.id.lb_tv_vendor_name, 10);
        viewsWithIds.put(R.id.lb_tv_vendor_address, 11);
        viewsWithIds.put(R.id.lb_tv_product_name, 12);
        viewsWithIds.put(R.id.lb_tv_stage_scheme, 13);
        viewsWithIds.put(R.id.lb_tv_stage_total_money, 14);
        viewsWithIds.put(R.id.lb_tv_stage_number, 15);
        viewsWithIds.put(R.id.lb_tv_stage_money_per_month_label, 16);
        viewsWithIds.put(R.id.lb_tv_stage_money_per_month, 17);
        viewsWithIds.put(R.id.borrow_img, 18);
        viewsWithIds.put(R.id.borrow_name, 19);
        viewsWithIds.put(R.id.lb_sbtn_confirm_install_order, 20);
    }
}
