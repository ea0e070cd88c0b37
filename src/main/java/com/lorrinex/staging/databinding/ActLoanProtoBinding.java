/*
 * Holds the views of the act_loan_proto layout for callers to use directly: fee and loan labels,
 * two companion views and a pull-to-refresh recycler. It declares no variables and observes
 * nothing, so a binding pass only clears the dirty flag.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class ActLoanProtoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fee, 1);
        sViewsWithIds.put(R.id.loan, 2);
        sViewsWithIds.put(R.id.fee_view, 3);
        sViewsWithIds.put(R.id.loan_view, 4);
        sViewsWithIds.put(R.id.proto_recycle_view, 5);
    }

    public final TextView feeText;
    public final View feeView;
    public final TextView loanText;
    public final View loanView;
    private final LinearLayout rootLayout;
    public final PullToRefreshRecyclerView protoRecycleView;
    private long dirtyFlags = -1;

    public ActLoanProtoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six views are mapped. Indexes 1 to 5 are found by id through sViewsWithIds, so only the
        // root's tag is cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.feeText = (TextView) bindings[1];
        this.feeView = (View) bindings[3];
        this.loanText = (TextView) bindings[2];
        this.loanView = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.protoRecycleView = (PullToRefreshRecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ActLoanProtoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/act_loan_proto_0".equals(view.getTag())) {
            return new ActLoanProtoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // With zero observable slots declared in the constructor, no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Taking and clearing the flag is the whole pass. Afterwards hasPendingBindings
            // reports false until invalidateAll runs again.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pass as pending, and 1 is the only bit used here.
            this.dirtyFlags = 1;
        }
        requestRebind();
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
}
