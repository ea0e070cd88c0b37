/*
 * Binds one loan-order card layout to a LoanInfoList and turns its fields into text. The
 * constructor finds the views with mapBindings, clears their binding tags and sets the
 * invalidate-all bit. invalidateAll then asks for a rebind, and executeBindings later reads the
 * current loanInfo, formats five of its values through string resources and writes seven text
 * views. A single dirtyFlags word, guarded by the instance lock, links the methods that request
 * work to executeBindings, which consumes it. setVariable declines every id.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;

/**
 * Binding for layout item_home_learn_loan_order_0.
 */

public class HomeLearnLoanOrder0Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the two views that have no binding expression to slots 8 and 9 of the
     * array mapBindings returns. Slots 0 to 7 come from the views' binding tags, which gives 10
     * slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.bottom, 9);
    }
    
    public final android.widget.LinearLayout bottomLayout;
    public final TextView periodCurText;
    public final TextView loanMoneyText;
    public final TextView loanPeriodsText;
    private LoanInfoList loanInfo;
    private final com.lorrinex.staging.widget.HomeCardHeightCompatParent cardParent;
    public final TextView createDateText;
    public final TextView orderNoText;
    public final TextView retMsgText;
    public final TextView nameText;
    public final android.widget.RelativeLayout topRow;
    // bit 0: loanInfo, bit 1: invalidate all
    private long dirtyFlags = -1;

    /**
     * Expects root to be the inflated card whose views carry binding tags. Each slot is cast to
     * its expected type, so a layout whose views differ in type fails here with a
     * ClassCastException.
     */
    public HomeLearnLoanOrder0Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // bottomLayout and topRow are reached through sViewsWithIds rather than a binding tag, so
        // unlike the other views they get no setTag(null).
        this.bottomLayout = (android.widget.LinearLayout) bindings[9];
        this.periodCurText = (TextView) bindings[2];
        // Each tagged view has its binding marker cleared once it is mapped, so getTag() returns
        // null afterwards.
        this.periodCurText.setTag(null);
        this.loanMoneyText = (TextView) bindings[3];
        this.loanMoneyText.setTag(null);
        this.loanPeriodsText = (TextView) bindings[1];
        this.loanPeriodsText.setTag(null);
        this.cardParent = (com.lorrinex.staging.widget.HomeCardHeightCompatParent) bindings[0];
        this.cardParent.setTag(null);
        this.createDateText = (TextView) bindings[7];
        this.createDateText.setTag(null);
        this.orderNoText = (TextView) bindings[6];
        this.orderNoText.setTag(null);
        this.retMsgText = (TextView) bindings[5];
        this.retMsgText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.topRow = (android.widget.RelativeLayout) bindings[8];
        // Stores this binding on root so the root view can later be resolved back to this object.
        setRootTag(root);
        // Replaces the all-ones start value with just the invalidate-all bit and schedules the
        // first executeBindings, so the views get text before any data arrives.
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending loanInfo bit is dropped; mask 0x3
                // in executeBindings reacts to either bit, so the views are still rewritten.
                dirtyFlags = 0x2L;
        }
        // Called outside the lock; it only schedules executeBindings, which later takes and clears
        // the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction; executeBindings
            // resets the word to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static HomeLearnLoanOrder0Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other tag, or none, raises a
        // RuntimeException whose message shows the tag found, for example "null".
        if (!"layout/item_home_learn_loan_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeLearnLoanOrder0Binding(bindingComponent, view);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no change is acted on here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a request made while the views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidTextLoanInfoRetMsg = null;
        java.lang.String androidTextLoanInfoPersonalNper = null;
        java.lang.String loanInfoLoanCode = null;
        java.lang.String loanInfoLoanMoney = null;
        java.lang.String androidTextLoanInfoCName = null;
        java.lang.String loanPeriodsTextAndroidStringFormatHomeLearnOrderLoanPeriodsLoanInfoTotalNper = null;
        java.lang.String createDateTextAndroidTextLoanInfoCreateDate = null;
        java.lang.String loanInfoTotalNper = null;
        java.lang.String periodCurTextAndroidStringFormatHomeLearnOrderLoanPeriodsCurLoanInfoPersonalNper = null;
        java.lang.String loanMoneyTextAndroidStringFormatHomeLearnOrderLoanMoneyLoanInfoLoanMoney = null;
        java.lang.String createDateTextAndroidStringFormatHomeOrderOrderCreateTimeLoanInfoCreateDate = null;
        java.lang.String orderNoTextAndroidStringFormatHomeOrderOrderNOLoanInfoLoanCode = null;
        // Reads the field once into a local, so every view in this pass is built from the same
        // object.
        com.lorrinex.staging.act.bean.LoanInfoList loanInfo = this.loanInfo;

        // Bit 0x1 or the invalidate-all bit 0x2 qualifies; for example, flags 0x2 after
        // construction gives 0x2 & 0x3 = 0x2, so the branch runs.
        if (((dirtyFlags & 0x3L) != 0)) {



                // With a null loanInfo all seven strings stay null. The five formatting calls
                // still run with a null argument, and retMsgText and nameText receive null text.
                if (loanInfo != null) {
                    // read loanInfo.createDate
                    createDateTextAndroidTextLoanInfoCreateDate = loanInfo.getCreateDate();
                    // read loanInfo.retMsg
                    androidTextLoanInfoRetMsg = loanInfo.getRetMsg();
                    // read loanInfo.personalNper
                    androidTextLoanInfoPersonalNper = loanInfo.getPersonalNper();
                    // read loanInfo.loanCode
                    loanInfoLoanCode = loanInfo.getLoanCode();
                    // read loanInfo.loanMoney
                    loanInfoLoanMoney = loanInfo.getLoanMoney();
                    // read loanInfo.totalNper
                    loanInfoTotalNper = loanInfo.getTotalNper();
                    // read loanInfo.cName
                    androidTextLoanInfoCName = loanInfo.getcName();
                }


                // read @string/format_home_order_order_create_time
                createDateTextAndroidStringFormatHomeOrderOrderCreateTimeLoanInfoCreateDate = createDateText.getResources().getString(R.string.format_home_order_order_create_time, createDateTextAndroidTextLoanInfoCreateDate);
                // read @string/format_home_learn_order_loan_periods_cur
                periodCurTextAndroidStringFormatHomeLearnOrderLoanPeriodsCurLoanInfoPersonalNper = periodCurText.getResources().getString(R.string.format_home_learn_order_loan_periods_cur, androidTextLoanInfoPersonalNper);
                // read @string/format_home_order_order_NO
                orderNoTextAndroidStringFormatHomeOrderOrderNOLoanInfoLoanCode = orderNoText.getResources().getString(R.string.format_home_order_order_NO, loanInfoLoanCode);
                // read @string/format_home_learn_order_loan_money
                loanMoneyTextAndroidStringFormatHomeLearnOrderLoanMoneyLoanInfoLoanMoney = loanMoneyText.getResources().getString(R.string.format_home_learn_order_loan_money, loanInfoLoanMoney);
                // read @string/format_home_learn_order_loan_periods
                loanPeriodsTextAndroidStringFormatHomeLearnOrderLoanPeriodsLoanInfoTotalNper = loanPeriodsText.getResources().getString(R.string.format_home_learn_order_loan_periods, loanInfoTotalNper);
        }
        // Uses the same mask as the read block, so views are written only when their strings were
        // just computed; otherwise the null locals would blank them.
        if (((dirtyFlags & 0x3L) != 0)) {

                // The three formatted period and money strings go through the project's
                // BindingAdapters.setText, and the other four go through the library's
                // TextViewBindingAdapter.setText.
                com.lorrinex.staging.util.BindingAdapters.setText(this.periodCurText, periodCurTextAndroidStringFormatHomeLearnOrderLoanPeriodsCurLoanInfoPersonalNper);
                com.lorrinex.staging.util.BindingAdapters.setText(this.loanMoneyText, loanMoneyTextAndroidStringFormatHomeLearnOrderLoanMoneyLoanInfoLoanMoney);
                com.lorrinex.staging.util.BindingAdapters.setText(this.loanPeriodsText, loanPeriodsTextAndroidStringFormatHomeLearnOrderLoanPeriodsLoanInfoTotalNper);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.createDateText, createDateTextAndroidStringFormatHomeOrderOrderCreateTimeLoanInfoCreateDate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, orderNoTextAndroidStringFormatHomeOrderOrderNOLoanInfoLoanCode);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.retMsgText, androidTextLoanInfoRetMsg);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, androidTextLoanInfoCName);
        }
    }
}
