/*
 * Lays out one personal loan order card from a LoanInfoList record. executeBindings reads the
 * record's fields and wraps the create date, loan code, period count, loan money and repay amount
 * in string resource formats. It writes those five, plus the raw loan money and the return
 * message, into seven text views. Three of the formatted values go through the app's
 * BindingAdapters.setText and the other four texts through the standard TextViewBindingAdapter.
 * invalidateAll is the only method here that raises a dirty bit (0x2), and setVariable rejects
 * every id.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.HomeCardHeightCompatParent;

public class PersonalLoanOrderItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 8 and 9 are reached by id. Slots 1 to 7 are the bound text views and slot 0 is the
     * root, for 10 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top, 8);
        sViewsWithIds.put(R.id.bottom, 9);
    }
    
    private final HomeCardHeightCompatParent cardParent;
    
    
    public final LinearLayout container;
    
    public final TextView loanMoney;
    
    public final TextView loanAmount;
    
    public final TextView repayMoney;
    
    public final TextView loanPeriods;
    
    public final RelativeLayout topLayout;
    
    public final TextView orderNo;
    
    public final TextView createTime;
    
    public final TextView retMsg;

    private LoanInfoList loanInfo;
    /**
     * Starts at all ones. The constructor's invalidateAll sets it to 0x2, which the 0x3 mask in
     * executeBindings accepts.
     */
    private long dirtyFlags = -1;
    public PersonalLoanOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Slot 9 is the view with id bottom, exposed as container.
        this.container = (LinearLayout) bindings[9];
        this.repayMoney = (TextView) bindings[2];
        this.repayMoney.setTag(null);
        this.loanMoney = (TextView) bindings[3];
        this.loanMoney.setTag(null);
        this.loanPeriods = (TextView) bindings[1];
        this.loanPeriods.setTag(null);
        this.cardParent = (HomeCardHeightCompatParent) bindings[0];
        this.cardParent.setTag(null);
        this.createTime = (TextView) bindings[7];
        this.createTime.setTag(null);
        this.loanAmount = (TextView) bindings[4];
        this.loanAmount.setTag(null);
        this.orderNo = (TextView) bindings[6];
        this.orderNo.setTag(null);
        this.retMsg = (TextView) bindings[5];
        this.retMsg.setTag(null);
        // Slot 8 is the view with id top; it keeps its tag because it is not bound.
        this.topLayout = (RelativeLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringFormatHomeOrderOrderCreateTimeCreateDate = null;
        java.lang.String stringFormatHomeOrderOrderNOLoanCode = null;
        java.lang.String stringFormatHomePersonalOrderRepayMoneyRetAmtJava = null;
        java.lang.String stringFormatHomePersonalOrderLoanPeriodsPersonalNper = null;
        java.lang.String createDate = null;
        java.lang.String loanMoney0 = null;
        java.lang.String stringFormatHomePersonalOrderLoanMoneyLoanMoney = null;
        java.lang.String personalNper = null;
        // Reads the field once into a local, so every value in this pass comes from one record.
        com.lorrinex.staging.act.bean.LoanInfoList loanInfo = this.loanInfo;
        java.lang.String retMsg = null;
        java.lang.String loanCode = null;
        java.lang.String retAmt = null;
        java.lang.String loanMoney1 = null;

        // With flags 0x2, the test 0x2 & 0x3 is nonzero, so the first pass after construction
        // formats all five strings even while loanInfo is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // getLoanMoney is read twice, once for the formatted loan money text and once for
                // the raw loanAmount text. If loanInfo is null, every value stays null and the
                // five format calls that follow still run with null arguments.
                if (loanInfo != null) {
                    // read loanInfo.createDate
                    createDate = loanInfo.getCreateDate();
                    // read loanInfo.retMsg
                    retMsg = loanInfo.getRetMsg();
                    // read loanInfo.retAmt
                    retAmt = loanInfo.getRetAmt();
                    // read loanInfo.loanCode
                    loanCode = loanInfo.getLoanCode();
                    // read loanInfo.personalNper
                    personalNper = loanInfo.getPersonalNper();
                    // read loanInfo.loanMoney
                    loanMoney0 = loanInfo.getLoanMoney();
                    // read loanInfo.loanMoney
                    loanMoney1 = loanInfo.getLoanMoney();
                }


                // read android.content.res.Resources.getString(R.string.format_home_order_order_create_time, loanInfo.createDate)
                stringFormatHomeOrderOrderCreateTimeCreateDate = createTime.getResources().getString(R.string.format_home_order_order_create_time, createDate);
                // read android.content.res.Resources.getString(R.string.format_home_order_order_NO, loanInfo.loanCode)
                stringFormatHomeOrderOrderNOLoanCode = orderNo.getResources().getString(R.string.format_home_order_order_NO, loanCode);
                // read android.content.res.Resources.getString(R.string.format_home_personal_order_loan_periods, loanInfo.personalNper)
                stringFormatHomePersonalOrderLoanPeriodsPersonalNper = loanPeriods.getResources().getString(R.string.format_home_personal_order_loan_periods, personalNper);
                // read android.content.res.Resources.getString(R.string.format_home_personal_order_loan_money, loanInfo.loanMoney)
                stringFormatHomePersonalOrderLoanMoneyLoanMoney = loanMoney.getResources().getString(R.string.format_home_personal_order_loan_money, loanMoney0);
                // read android.content.res.Resources.getString(R.string.format_home_personal_order_repay_money, loanInfo.retAmt)
                stringFormatHomePersonalOrderRepayMoneyRetAmtJava = repayMoney.getResources().getString(R.string.format_home_personal_order_repay_money, retAmt);
        }

        // Uses the same mask as the reads, so views are written only in a pass that just
        // recomputed their text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.loanAmount, loanMoney1);
            // The loan money, loan periods and repay money texts go through the app's
            // BindingAdapters.setText instead of the standard adapter.
            BindingAdapters.setText(this.loanMoney, stringFormatHomePersonalOrderLoanMoneyLoanMoney);
            BindingAdapters.setText(this.loanPeriods, stringFormatHomePersonalOrderLoanPeriodsPersonalNper);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, stringFormatHomeOrderOrderCreateTimeCreateDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNo, stringFormatHomeOrderOrderNOLoanCode);
            BindingAdapters.setText(this.repayMoney, stringFormatHomePersonalOrderRepayMoneyRetAmtJava);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.retMsg, retMsg);
        }
    }

    /**
     * Rejects every variable id without touching any view.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Accepts only a root tagged with the item_home_personal_loan_order layout name; any other tag
     * throws RuntimeException.
     */
    public static PersonalLoanOrderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_home_personal_loan_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalLoanOrderItemBinding(bindingComponent, view);
    }
}
