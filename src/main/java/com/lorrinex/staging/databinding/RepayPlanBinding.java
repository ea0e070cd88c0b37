/*
 * Binds one repayment plan row from an RmpList, writing its retMsg and retAmtDate strings into two
 * TextViews. The other views (timeLine, content, payMoney, describe and the two next-content
 * texts) are exposed for callers to set. setRmpList or setVariable stores the bean, raises bit 1
 * and schedules a rebind; invalidateAll raises bit 2, and executeBindings refreshes both texts
 * when either bit is set. Nothing in the bean is observed, so edits to it show only after it is
 * set again.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.RmpList;

public class RepayPlanBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are missing from this table because the two bound TextViews are found
        // through their binding tags. Id-only views start at 3, and the size 9 covers slots 0 to
        // 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_line, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.pay_money, 5);
        sViewsWithIds.put(R.id.describe, 6);
        sViewsWithIds.put(R.id.next_content, 7);
        sViewsWithIds.put(R.id.next_content_1, 8);
    }

    public final FrameLayout content;
    public final TextView describe;
    private final RelativeLayout root;
    public final TextView nextContent;
    public final TextView nextContent1;
    public final TextView payMoney;
    public final TextView retMsg;
    public final TextView retAmtDate;
    public final LinearLayout timeLine;
    private RmpList rmpList;
    private long dirtyFlags = -1L;

    public RepayPlanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[4];
        this.describe = (TextView) bindings[6];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.nextContent = (TextView) bindings[7];
        this.nextContent1 = (TextView) bindings[8];
        this.payMoney = (TextView) bindings[5];
        this.retMsg = (TextView) bindings[2];
        // The binding tags on the two data-bound views are cleared once they have been located.
        this.retMsg.setTag(null);
        this.retAmtDate = (TextView) bindings[1];
        this.retAmtDate.setTag(null);
        this.timeLine = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 34 is the only variable accepted here; other ids return false and leave the row
            // unchanged.
            case 34:
                setRmpList((RmpList) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String rmpListRetMsg = null;
        java.lang.String rmpListRetAmtDate = null;
        RmpList rmpList = this.rmpList;
        // A null bean leaves both strings null, so a pass after setRmpList(null) clears the two
        // texts instead of keeping stale values.
        if ((dirtyFlags & 3) != 0 && rmpList != null) {
            rmpListRetMsg = rmpList.getRetMsg();
            rmpListRetAmtDate = rmpList.getRetAmtDate();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.retMsg, rmpListRetMsg);
            TextViewBindingAdapter.setText(this.retAmtDate, rmpListRetAmtDate);
        }
    }

    /**
     * The field is assigned before the bit is raised, so a pass triggered by this bit reads the
     * new bean.
     */
    public void setRmpList(RmpList rmpList) {
        this.rmpList = rmpList;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public static RepayPlanBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag has to match this layout's root marker exactly; anything else, null included,
        // throws.
        if ("layout/item_repay_plan_0".equals(view.getTag())) {
            return new RepayPlanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
