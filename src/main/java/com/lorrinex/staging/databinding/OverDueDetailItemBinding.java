/*
 * Binds one overdue-detail row to an OverDueInfo record. setOverDueInfo, which setVariable also
 * reaches with id 34, stores the record, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. On the next pass, executeBindings reads the repayment amount, due
 * date and overdue amount from the record. It formats the two amounts through string resources and
 * writes all three texts whenever either bit is set. The views reached by id are only exposed,
 * never written here.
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
import com.lorrinex.staging.proto.model.OrderRepaymentInfoModel;

public class OverDueDetailItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Lists only views that have an id and no bound value, at slots 4 to 6. Slots 1 to 3 hold the
     * three text views the binding writes; mapBindings finds these by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.time_line, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.status, 6);
    }
    
    public final RelativeLayout content;
    public final LinearLayout timeLine;
    public final TextView overdueFee;
    public final TextView shouldPayMoney;
    public final TextView status;
    public final TextView retAmtDate;
    private final RelativeLayout rootLayout;
    private OrderRepaymentInfoModel.OverDueInfo overDueInfo;
    /**
     * Bit 0x1 means a new record and 0x2 means a full refresh. The field starts at all ones until
     * invalidateAll sets 0x2 in the constructor.
     */
    private long dirtyFlags = -1;
    public OverDueDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (RelativeLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.overdueFee = (TextView) bindings[3];
        // Each view written by executeBindings carried a binding tag for mapBindings, and that tag
        // is cleared once the view is held in a field.
        this.overdueFee.setTag(null);
        this.shouldPayMoney = (TextView) bindings[2];
        this.shouldPayMoney.setTag(null);
        this.status = (TextView) bindings[6];
        this.retAmtDate = (TextView) bindings[1];
        this.retAmtDate.setTag(null);
        this.timeLine = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the record before raising the flag, so the pass started by requestRebind reads the
     * new value. A null record is accepted: the date text is cleared and null amounts reach the
     * format strings.
     */
    public void setOverDueInfo(OrderRepaymentInfoModel.OverDueInfo overDueInfo) {
        this.overDueInfo = overDueInfo;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // Notifies listeners of property id 34, the same id that setVariable routes here.
        notifyPropertyChanged(34);
        super.requestRebind();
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
        java.lang.String stringPayPlanOverDueFeeOverdueAmt = null;
        java.lang.String overdueAmt = null;
        com.lorrinex.staging.proto.model.OrderRepaymentInfoModel.OverDueInfo overDueInfo = this.overDueInfo;
        java.lang.String retAmt = null;
        java.lang.String retAmtDate = null;
        java.lang.String stringPayPlanShouldPayMoneyRetAmt = null;

        // Either bit triggers a full recompute. For example, after construction the flags are 0x2,
        // and 0x2 & 0x3 = 0x2 is nonzero, so the texts are formatted even though no record has
        // been set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no record, all three values stay null, yet the two resource formats below
                // still run with null arguments.
                if (overDueInfo != null) {
                    // read overDueInfo.retAmt
                    retAmt = overDueInfo.getRetAmt();
                    // read overDueInfo.retAmtDate
                    retAmtDate = overDueInfo.getRetAmtDate();
                    // read overDueInfo.overdueAmt
                    overdueAmt = overDueInfo.getOverdueAmt();
                }


                // read android.content.res.Resources.getString(R.string.pay_plan_should_pay_money, overDueInfo.retAmt)
                stringPayPlanShouldPayMoneyRetAmt = shouldPayMoney.getResources().getString(R.string.pay_plan_should_pay_money, retAmt);
                // read android.content.res.Resources.getString(R.string.pay_plan_over_due_fee, overDueInfo.overdueAmt)
                stringPayPlanOverDueFeeOverdueAmt = overdueFee.getResources().getString(R.string.pay_plan_over_due_fee, overdueAmt);
        }

        // Uses the same mask as the read block, so the texts are written exactly in the passes
        // that just computed them.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.overdueFee, stringPayPlanOverDueFeeOverdueAmt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shouldPayMoney, stringPayPlanShouldPayMoneyRetAmt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.retAmtDate, retAmtDate);
        }
    }

    /**
     * Returns true only for id 34, after casting the value to OverDueInfo; a value of another type
     * under that id throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setOverDueInfo((OrderRepaymentInfoModel.OverDueInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2;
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
     * Accepts only a root tagged with the item_order_over_due_detail layout name; any other tag
     * throws RuntimeException.
     */
    public static OverDueDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_order_over_due_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OverDueDetailItemBinding(bindingComponent, view);
    }
}
