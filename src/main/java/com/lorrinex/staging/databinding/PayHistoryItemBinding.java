/*
 * Binds one payment history row to an ActivePayRecordModel.Record. setRecord, also reached through
 * setVariable with id 34, stores the record, marks dirty bit 0x1 and requests a rebind, while
 * invalidateAll marks bit 0x2. Whenever either bit is set, executeBindings copies the record's due
 * date and status message into two text views. The other five public views are only exposed for
 * outside use.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.proto.model.ActivePayRecordModel;

public class PayHistoryItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slots 3 to 7 hold views reached by id. Slots 1 and 2 are the two bound text views and slot 0
     * is the root, which gives the array size of 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.time_line, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.pay_money, 5);
        sViewsWithIds.put(R.id.next_content, 6);
        sViewsWithIds.put(R.id.next_content_1, 7);
    }
    
    public final FrameLayout content;
    public final LinearLayout timeLine;
    public final TextView nextContentTwo;
    public final TextView payMoney;
    public final TextView retStatusMsg;
    public final TextView nextContent;
    public final TextView retAmtDate;
    private final RelativeLayout rootLayout;
    private ActivePayRecordModel.Record record;
    /**
     * 0x1 marks a new record and 0x2 a full refresh. The constructor's invalidateAll leaves the
     * field at 0x2.
     */
    private long dirtyFlags = -1;
    public PayHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextContentTwo = (TextView) bindings[7];
        this.payMoney = (TextView) bindings[5];
        this.retStatusMsg = (TextView) bindings[2];
        // Bound views drop their binding tag once mapBindings has placed them in their slots.
        this.retStatusMsg.setTag(null);
        this.nextContent = (TextView) bindings[6];
        this.retAmtDate = (TextView) bindings[1];
        this.retAmtDate.setTag(null);
        this.timeLine = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the field before flagging, so the pass requested below sees the new record.
     */
    public void setRecord(ActivePayRecordModel.Record record) {
        this.record = record;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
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
        // Reads the field once into a local, so the whole pass works with a single record.
        com.lorrinex.staging.proto.model.ActivePayRecordModel.Record record = this.record;
        java.lang.String retStatusMsg = null;
        java.lang.String retAmtDate = null;

        // A null record leaves both strings null, so writing them clears the date and status
        // texts.
        if ((dirtyFlags & 0x3L) != 0) { if (record != null) {
                retAmtDate = record.getRetAmtDate();
                retStatusMsg = record.getRetStatusMsg();
        }}

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.retStatusMsg, retStatusMsg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.retAmtDate, retAmtDate);
        }
    }

    /**
     * Returns true only for id 34, after casting to Record; any other id is rejected and the view
     * is left unchanged.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setRecord((ActivePayRecordModel.Record) variable);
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
     * Accepts only a root tagged with the item_pay_history layout name; any other tag throws
     * RuntimeException.
     */
    public static PayHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_pay_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayHistoryItemBinding(bindingComponent, view);
    }
}
