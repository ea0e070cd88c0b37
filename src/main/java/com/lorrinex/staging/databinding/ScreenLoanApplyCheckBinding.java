/*
 * Binds a loan-application check layout that embeds a separate commodity header binding and routes
 * four clickable views to a LoanApplyCheckScreen. The constructor maps 22 slots, takes the header
 * binding from slot 6, registers it as a contained binding and builds four id-tagged click
 * listeners before calling invalidateAll(). That call raises bit 4 and also invalidates the
 * header, so the first executeBindings() pass wires the listeners and then runs the header's own
 * pending bindings. Header changes come back through onFieldChange with local field 0, which
 * raises bit 1. hasPendingBindings() reports work pending either here or in the header. The screen
 * is read only at click time.
 */
package com.lorrinex.staging.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.loanApply.LoanApplyCheckScreen;
import com.lorrinex.staging.widget.MiddleLineTextView;
import com.lorrinex.staging.widget.TopTitleBar;

public class ScreenLoanApplyCheckBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final MiddleLineTextView totalPeriod;
    public final CommodityHeaderBinding itemHeader;
    public final TextView itemNameLabel;
    public final TextView itemNameLabel1;
    private final View.OnClickListener periodDetailListener;
    private final View.OnClickListener checkLoanApplyListener;
    public final TextView totalPeriodReal;
    public final TextView maxMoney;
    public final TextView productName;
    public final SeekBar moneySeekBar;
    private final View.OnClickListener editMoneyListener;
    public final ImageView editMoneyIcon;
    public final LinearLayout stagingMoneyEdit;
    private final View.OnClickListener selectSchemeListener;
    public final TextView checkLoanApplyButton;
    public final TopTitleBar titleBar;
    public final TextView minMoney;
    public final TextView stagingSchemeLabel;
    public final RelativeLayout stagingInfoLayout;
    public final FrameLayout divideLine;
    private LoanApplyCheckScreen screen;
    /**
     * All bits are set until the constructor's invalidateAll() call leaves only 4. Bit 1 means the header
     * changed, bit 2 a new screen, bit 4 the one-time listener wiring.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final LinearLayout stagingInfoWrapper;
    public final TextView currentMoney;
    public final FrameLayout seekBarMoneyFrame;
    private final LinearLayout stagingSchemeLayout;
    private final LinearLayout periodDetailLayout;

    static {
        // 22 matches the slot count given to mapBindings. The include entry puts the
        // item_commodity_header layout inside the view at slot 1 and stores its binding at slot 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, new String[]{"item_commodity_header"}, new int[]{6}, new int[]{R.layout.item_commodity_header});
        // Slots 7 to 21 are located by these ids. Slots 0 to 5 are located by binding tags, which
        // the constructor clears with setTag(null) after lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lb_ttb_title_bar, 7);
        sViewsWithIds.put(R.id.ui_tv_item_name, 8);
        sViewsWithIds.put(R.id.lb_itv_product_name, 9);
        sViewsWithIds.put(R.id.ui_tv_item_name1, 10);
        sViewsWithIds.put(R.id.lb_itv_staging_scheme, 11);
        sViewsWithIds.put(R.id.lb_gl_staging_info_divide_line, 12);
        sViewsWithIds.put(R.id.lb_gl_staging_info, 13);
        sViewsWithIds.put(R.id.total_period, 14);
        sViewsWithIds.put(R.id.real_total_period, 15);
        sViewsWithIds.put(R.id.lb_ll_staging_money_edit, 16);
        sViewsWithIds.put(R.id.lb_tv_current_money, 17);
        sViewsWithIds.put(R.id.lb_fl_seek_bar_money, 18);
        sViewsWithIds.put(R.id.lb_seek_bar_money, 19);
        sViewsWithIds.put(R.id.lb_tv_min_money, 20);
        sViewsWithIds.put(R.id.lb_tv_max_money, 21);
    }

    public ScreenLoanApplyCheckBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 1 where the step bindings pass 0. This matches the single localFieldId, 0 for the
        // header, handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.currentMoney = (TextView) bindings[17];
        this.divideLine = (FrameLayout) bindings[12];
        this.editMoneyIcon = (ImageView) bindings[4];
        this.editMoneyIcon.setTag(null);
        // Slot 6 holds the included layout's binding object, not a plain View. setContainedBinding
        // links it to this binding as its parent.
        this.itemHeader = (CommodityHeaderBinding) bindings[6];
        setContainedBinding(this.itemHeader);
        this.itemNameLabel = (TextView) bindings[8];
        this.itemNameLabel1 = (TextView) bindings[10];
        this.maxMoney = (TextView) bindings[21];
        this.minMoney = (TextView) bindings[20];
        this.moneySeekBar = (SeekBar) bindings[19];
        this.checkLoanApplyButton = (TextView) bindings[5];
        this.checkLoanApplyButton.setTag(null);
        this.productName = (TextView) bindings[9];
        this.seekBarMoneyFrame = (FrameLayout) bindings[18];
        this.stagingInfoLayout = (RelativeLayout) bindings[13];
        this.stagingInfoWrapper = (LinearLayout) bindings[1];
        this.stagingInfoWrapper.setTag(null);
        this.stagingMoneyEdit = (LinearLayout) bindings[16];
        this.stagingSchemeLabel = (TextView) bindings[11];
        this.periodDetailLayout = (LinearLayout) bindings[3];
        this.periodDetailLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stagingSchemeLayout = (LinearLayout) bindings[2];
        this.stagingSchemeLayout.setTag(null);
        this.titleBar = (TopTitleBar) bindings[7];
        this.totalPeriodReal = (TextView) bindings[15];
        this.totalPeriod = (MiddleLineTextView) bindings[14];
        setRootTag(root);
        // Listener ids 1 to 4 must match the cases in _internalCallbackOnClick(int, View).
        this.periodDetailListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.checkLoanApplyListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.editMoneyListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.selectSchemeListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Any other id returns false, so no rebind is
        // requested for it.
        switch(localFieldId) {
            case 0:
                return onChangeItemCommodityHeader((CommodityHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoanApplyCheckScreen screen = this.screen;
        // Bit 4 is raised only by invalidateAll(), so the four listeners are attached on the first
        // pass and after each later invalidateAll(). Bits 1 and 2 lead to no view updates in this
        // class.
        if ((j & 4) != 0) {
            this.editMoneyIcon.setOnClickListener(this.editMoneyListener);
            this.checkLoanApplyButton.setOnClickListener(this.checkLoanApplyListener);
            this.stagingSchemeLayout.setOnClickListener(this.selectSchemeListener);
            this.periodDetailLayout.setOnClickListener(this.periodDetailListener);
        }
        // Runs on every pass, whatever the flags, so the header applies its own pending bindings
        // after the listeners are handled.
        executeBindingsOn(this.itemHeader);
    }

    /**
     * Accepts only variable id 46, cast to LoanApplyCheckScreen. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 46:
                setScreen((LoanApplyCheckScreen) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone, replacing any pending bits 1 or 2. Neither of those bits triggers work
            // in executeBindings().
            this.mDirtyFlags = 4;
        }
        // Invalidating the header here makes its first pass also run in full when
        // executeBindingsOn reaches it.
        this.itemHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The local flags are checked under the lock. The header is asked outside the lock,
            // and its answer decides the result when the local flags are 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.itemHeader.hasPendingBindings() ? true : false;
    }

    public static ScreenLoanApplyCheckBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Construction needs this exact root tag; any other tag makes bind throw a
        // RuntimeException that quotes the tag.
        if ("layout/screen_loan_apply_check_0".equals(view.getTag())) {
            return new ScreenLoanApplyCheckBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Click callback from the generated listeners; the id tells which view was clicked
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean hasScreen = true;
        LoanApplyCheckScreen screen;
        // Ids match the constructor. Id 1 is the scheme layout, leading to the scheme dialog. Id 2
        // is the period detail layout. Id 3 is the money edit icon. Id 4 is the apply button,
        // leading to clickCheckLoanApply(). Any other id does nothing.
        switch(i) {
            case 1:
                screen = this.screen;
                // A click that arrives with no screen bound is ignored.
                if (screen == null) {
                    hasScreen = false;
                }
                if (hasScreen) {
                    screen.showSelectStageSchemeDialog();
                }
                break;
            case 2:
                screen = this.screen;
                if (screen == null) {
                    hasScreen = false;
                }
                if (hasScreen) {
                    screen.showPeriodDetailView();
                }
                break;
            case 3:
                screen = this.screen;
                if (screen == null) {
                    hasScreen = false;
                }
                if (hasScreen) {
                    screen.showEditMoneyDialog();
                }
                break;
            case 4:
                screen = this.screen;
                if (screen == null) {
                    hasScreen = false;
                }
                if (hasScreen) {
                    screen.clickCheckLoanApply();
                }
                break;
        }
    }

    public void setScreen(LoanApplyCheckScreen screen) {
        this.screen = screen;
        synchronized (this) {
            // Bit 2 marks the new screen; unlike the step bindings, bit 1 is already used for
            // header changes.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * For field id 0 it raises bit 1 and returns true, which tells the base class to schedule a
     * rebind. Any other field id returns false and leaves the flags alone.
     */
    private boolean onChangeItemCommodityHeader(CommodityHeaderBinding commodityHeaderBinding, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
