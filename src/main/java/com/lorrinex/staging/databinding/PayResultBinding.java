/*
 * Shows a payment result screen: an icon, a status line, an amount, an action button and a tip,
 * all read from a view model. setViewModel listens to the view model in slot 0. Each binding pass
 * also re-registers slot 1 on the status text the view model returns, so either a view-model
 * change or a status-text change schedules a pass. executeBindings splits the work by dirty bit:
 * only a view-model change or a full rebind re-reads the other fields, while a status-text change
 * alone updates just the status view.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.payment.viewModel.PayResultViewModel;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.DImageView;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class PayResultBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final WhiteActiveStatusButton actionButton;
    private final DImageView iconView;
    private final TextView moneyView;
    private final LinearLayout rootLayout;
    private final TextView statusView;
    public final TextView tipView;
    public final TopTitleBar titleBar;
    // 0x1: view model changed, 0x2: status text changed, 0x4: rebind everything
    private long dirtyFlags;
    private PayResultViewModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is mapped by id, to slot 6; the other views are found by their
        // binding tags in slots 1 to 5.
        PayResultBinding.sViewsWithIds.put(R.id.top_title_bar, 6);
    }

    public PayResultBinding(final DataBindingComponent bindingComponent, final View view) {
        // Two observable slots: 0 for the view model and 1 for its status text.
        super(bindingComponent, view, 2);
        this.dirtyFlags = -1L;
        final Object[] objects = mapBindings(bindingComponent, view, 7, PayResultBinding.sIncludes, PayResultBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.iconView = (DImageView) objects[1];
        this.iconView.setTag((Object) null);
        this.statusView = (TextView) objects[2];
        this.statusView.setTag((Object) null);
        this.moneyView = (TextView) objects[3];
        this.moneyView.setTag((Object) null);
        this.actionButton = (WhiteActiveStatusButton) objects[4];
        this.actionButton.setTag((Object) null);
        this.tipView = (TextView) objects[5];
        this.tipView.setTag((Object) null);
        this.titleBar = (TopTitleBar) objects[6];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static PayResultBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_pay_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayResultBinding(bindingComponent, view);
    }

    /**
     * Reached through onFieldChange case 1; a whole-object change (id 0) on the status string sets
     * bit 0x2 and returns true, and any other id is ignored.
     */
    private boolean onStatusTextChanged(final ObservableString obj, final int n) {
        boolean b = false;
        switch (n) {
            default: {
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                    return true;
                }
            }
        }
    }

    private boolean onViewModelChanged(final PayResultViewModel obj, final int n) {
        boolean b = false;
        switch (n) {
            default: {
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                    return true;
                }
            }
        }
    }

    public void setViewModel(final PayResultViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot index given to updateRegistration: 0 routes to the view-model handler, 1
        // to the status-text handler, and any other index is ignored.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onViewModelChanged((PayResultViewModel) o, n2);
            }
            case 1: {
                return this.onStatusTextChanged((ObservableString) o, n2);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2 = 0L;
        boolean success = false;
        ObservableString statusText = null;
        String buttonText = null;
        String tipMsg = null;
        String icon = null;
        String money = null;
        // The flags are taken and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PayResultViewModel viewModel = this.viewModel;
        // Mask 0x7 means any bit. Example: a status-only change gives flags 0x2, which passes this
        // check but fails 0x5, so only the status text is fetched again.
        if ((dirtyFlags2 & 0x7) != 0x0L) {
            if ((dirtyFlags2 & 0x5) != 0x0L && viewModel != null) {
                buttonText = viewModel.getButtonText();
                tipMsg = viewModel.getTipMsg();
                success = viewModel.isSuccess();
                icon = viewModel.getIcon();
                money = viewModel.getMoney();
            }
            if (viewModel != null) {
                statusText = viewModel.getStatusText();
            }
            // Re-registering on every pass keeps slot 1 on whichever ObservableString the current
            // view model returns; with no view model it is registered with null.
            this.updateRegistration(1, statusText);
        }
        // With flags 0x1 or 0x4 and a null view model, the views get null text and the money view
        // is disabled, because success stays false.
        if ((dirtyFlags2 & 0x5) != 0x0L) {
            BindingAdapters.bindImage(this.iconView, icon);
            TextViewBindingAdapter.setText(this.moneyView, money);
            this.moneyView.setEnabled(success);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            TextViewBindingAdapter.setText(this.tipView, tipMsg);
        }
        if ((dirtyFlags2 & 0x7) != 0x0L) {
            // Runs on any dirty bit, so the status view follows both a replaced string object and
            // a change inside it.
            BindingAdapters.bindObservableText(this.statusView, statusText);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setViewModel((PayResultViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, which passes both the 0x5 and 0x7 checks, so a full pass
            // refreshes every bound view.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
