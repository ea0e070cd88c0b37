/*
 * Binds the repayment options of an order to a RepaymentViewModel: texts, checked and enabled
 * states and VISIBLE/GONE switches are all read from the view model's getters, and user actions go
 * back to it. The view model is observed as slot 0, so a change with field id 0 or a new view
 * model sets 0x1, while invalidateAll sets 0x2. executeBindings rereads every value when either
 * bit is set and installs the four listeners only on 0x2. Each listener carries a source id that
 * the two callback methods map to a view-model method, skipping the call while no view model is
 * set.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.ui.order.presenter.RepaymentViewModel;

public class OrderDetailRepayingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnCheckedChangeListener1.Listener, android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All fifteen views are located through binding tags, so no id map is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView totalPeriodText;
    public final RadioButton payAllRadioButton;
    public final RadioButton curPeriodRadioButton;
    private final LinearLayout repayLayout;
    private final LinearLayout repayOptionsLayout;
    private final TextView tipMsgText;
    private final RelativeLayout curPeriodPayLayout;
    private final TextView overDueText;
    private final TextView curPeriodTipText;
    private final RelativeLayout payAllLayout;
    public final TextView payAllMoneyText;
    public final TextView payAllText;
    public final TextView curPeriodPayText;
    public final TextView curPeriodMoneyText;
    public final TextView curPeriodTotalText;
    /**
     * These listeners are final and forward to this binding, which reads the current viewModel
     * when an event fires, so they need no rebinding when the view model changes.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener payAllCheckedListener;
    private final android.widget.CompoundButton.OnCheckedChangeListener curPeriodCheckedListener;
    private final android.view.View.OnClickListener payAllClickListener;
    private final android.view.View.OnClickListener curPeriodClickListener;
    private com.lorrinex.staging.ui.order.presenter.RepaymentViewModel viewModel;
    /**
     * 0x1 marks a view-model change and 0x2 an invalidation; bits 0x4 to 0x800 are only ever set
     * on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailRepayingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 15 slots, 0 to 14, with the root repayLayout at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.totalPeriodText = (TextView) bindings[13];
        this.totalPeriodText.setTag(null);
        this.payAllRadioButton = (RadioButton) bindings[10];
        this.payAllRadioButton.setTag(null);
        this.curPeriodRadioButton = (RadioButton) bindings[3];
        this.curPeriodRadioButton.setTag(null);
        this.repayLayout = (LinearLayout) bindings[0];
        this.repayLayout.setTag(null);
        this.repayOptionsLayout = (LinearLayout) bindings[1];
        this.repayOptionsLayout.setTag(null);
        this.tipMsgText = (TextView) bindings[14];
        this.tipMsgText.setTag(null);
        this.curPeriodPayLayout = (RelativeLayout) bindings[2];
        this.curPeriodPayLayout.setTag(null);
        this.overDueText = (TextView) bindings[5];
        this.overDueText.setTag(null);
        this.curPeriodTipText = (TextView) bindings[7];
        this.curPeriodTipText.setTag(null);
        this.payAllLayout = (RelativeLayout) bindings[9];
        this.payAllLayout.setTag(null);
        this.payAllMoneyText = (TextView) bindings[12];
        this.payAllMoneyText.setTag(null);
        this.payAllText = (TextView) bindings[11];
        this.payAllText.setTag(null);
        this.curPeriodPayText = (TextView) bindings[4];
        this.curPeriodPayText.setTag(null);
        this.curPeriodMoneyText = (TextView) bindings[6];
        this.curPeriodMoneyText.setTag(null);
        this.curPeriodTotalText = (TextView) bindings[8];
        this.curPeriodTotalText.setTag(null);
        // Source ids of the listeners below: 1 is a click on the current-period row, 2 a check
        // change of its radio button, 3 a click on the pay-all row and 4 a check change of the
        // pay-all radio button.
        setRootTag(root);
        // listeners
        this.payAllCheckedListener = new android.databinding.generated.callback.OnCheckedChangeListener1(this, 4);
        this.curPeriodCheckedListener = new android.databinding.generated.callback.OnCheckedChangeListener1(this, 2);
        this.payAllClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.curPeriodClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    public static OrderDetailRepayingBinding bind(View view, DataBindingComponent bindingComponent) {
        // check if it is correct view
        if (!"layout/layout_order_detail_repaying_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailRepayingBinding(bindingComponent, view);
    }

    private boolean onChangeViewModel(com.lorrinex.staging.ui.order.presenter.RepaymentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        com.lorrinex.staging.ui.order.presenter.RepaymentViewModel viewModel = this.viewModel;
        // The field is read once so the whole callback sees one view model; with none set, the
        // event is dropped.
        boolean viewModelNonNull = (viewModel == null ? false : true);
        // Source ids 2 and 4 pass only the new checked state, not the button that changed.
        switch(sourceId) {
            case 2: {
                if (viewModelNonNull) {
                    viewModel.onCurPeriodOptionCheckChanged(callbackArg_1);
                }
                break;
            }
            case 4: {
                if (viewModelNonNull) {
                    viewModel.onPayAllOptionCheckChanged(callbackArg_1);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.lorrinex.staging.ui.order.presenter.RepaymentViewModel viewModel = this.viewModel;
        boolean viewModelNonNull = (viewModel == null ? false : true);
        // Both rows call performerRadioButton with the clicked row, so the view model tells the
        // rows apart by that view argument.
        switch(sourceId) {
            case 1: {
                if (viewModelNonNull) {
                    viewModel.performerRadioButton(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (viewModelNonNull) {
                    viewModel.performerRadioButton(callbackArg_0);
                }
                break;
            }
        }
    }

    public void setViewModel(com.lorrinex.staging.ui.order.presenter.RepaymentViewModel ViewModel) {
        // Registering as slot 0 means later notifications from the view model with field id 0 set
        // 0x1 through onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.lorrinex.staging.ui.order.presenter.RepaymentViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a notification arriving mid-pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTotalPeriod = null;
        java.lang.String viewModelCurPeriodMoney = null;
        java.lang.String viewModelCurPeriodTotalPeriod = null;
        java.lang.String viewModelPayAllMoney = null;
        int viewModelDisplayPayAllOptionViewVisibleViewGone = 0;
        boolean viewModelDefaultCurPeriodOptionChecked = false;
        int viewModelDisplayTipMsgViewVisibleViewGone = 0;
        com.lorrinex.staging.ui.order.presenter.RepaymentViewModel viewModel = this.viewModel;
        java.lang.String viewModelCurPeriodOptionTipMsg = null;
        boolean viewModelPayCurPeriodEnable = false;
        int viewModelDisplayRepayOptionViewVisibleViewGone = 0;
        int viewModelDisplayCurPeriodPayOptionViewVisibleViewGone = 0;
        java.lang.String viewModelMessage = null;
        boolean viewModelPayAllEnable = false;
        boolean viewModelDefaultPayoffOptionChecked = false;
        int viewModelOverDueViewVisibleViewGone = 0;

        // Example: a view-model notification leaves 0x1, which matches 0x3 so every value is
        // reread, but not 0x2, so the listeners are not set again.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean viewModelDisplayCurPeriodPayOption = false;
            boolean viewModelOverDue = false;
            boolean viewModelDisplayPayAllOption = false;
            boolean viewModelDisplayRepayOption = false;
            boolean viewModelDisplayTipMsg = false;
            // With a null view model every flag stays false and every string null: all switched
            // views become GONE, both radio buttons are unchecked and disabled, and the texts are
            // set to null.
            if (viewModel != null) {
                viewModelDisplayRepayOption = viewModel.isDisplayRepayOption();
                viewModelDisplayTipMsg = viewModel.isDisplayTipMsg();
                viewModelTotalPeriod = viewModel.getTotalPeriod();
                viewModelCurPeriodMoney = viewModel.getCurPeriodMoney();
                viewModelCurPeriodTotalPeriod = viewModel.getCurPeriodTotalPeriod();
                viewModelDisplayCurPeriodPayOption = viewModel.isDisplayCurPeriodPayOption();
                viewModelPayAllMoney = viewModel.getPayAllMoney();
                viewModelDefaultCurPeriodOptionChecked = viewModel.defaultCurPeriodOptionChecked();
                viewModelOverDue = viewModel.isOverDue();
                viewModelCurPeriodOptionTipMsg = viewModel.getCurPeriodOptionTipMsg();
                viewModelPayCurPeriodEnable = viewModel.isPayCurPeriodEnable();
                viewModelMessage = viewModel.getMsg();
                viewModelPayAllEnable = viewModel.isPayAllEnable();
                viewModelDefaultPayoffOptionChecked = viewModel.defaultPayoffOptionChecked();
                viewModelDisplayPayAllOption = viewModel.isDisplayPayAllOption();
            }
            // These branch bits go into the local copy only, after mDirtyFlags was cleared, so
            // they never reach hasPendingBindings.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelDisplayRepayOption) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelDisplayTipMsg) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelDisplayCurPeriodPayOption) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelOverDue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelDisplayPayAllOption) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Each display flag maps true to VISIBLE and false to GONE; the overdue text follows
            // the same rule and shows only when isOverDue is true.
            viewModelDisplayCurPeriodPayOptionViewVisibleViewGone = ((viewModelDisplayCurPeriodPayOption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelDisplayRepayOptionViewVisibleViewGone = ((viewModelDisplayRepayOption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelDisplayTipMsgViewVisibleViewGone = ((viewModelDisplayTipMsg) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelDisplayPayAllOptionViewVisibleViewGone = ((viewModelDisplayPayAllOption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelOverDueViewVisibleViewGone = ((viewModelOverDue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPeriodText, viewModelTotalPeriod);
            // Checked and enabled states come from separate getters, so a button can be shown
            // checked while disabled.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.payAllRadioButton, viewModelDefaultPayoffOptionChecked);
            // isPayAllEnable drives the pay-all radio button and both pay-all texts;
            // isPayCurPeriodEnable likewise drives the current-period button and its two texts.
            this.payAllRadioButton.setEnabled(viewModelPayAllEnable);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.curPeriodRadioButton, viewModelDefaultCurPeriodOptionChecked);
            this.curPeriodRadioButton.setEnabled(viewModelPayCurPeriodEnable);
            // repayOptionsLayout hides both rows together, while curPeriodPayLayout and
            // payAllLayout switch each row on its own.
            this.repayOptionsLayout.setVisibility(viewModelDisplayRepayOptionViewVisibleViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipMsgText, viewModelMessage);
            this.tipMsgText.setVisibility(viewModelDisplayTipMsgViewVisibleViewGone);
            this.curPeriodPayLayout.setVisibility(viewModelDisplayCurPeriodPayOptionViewVisibleViewGone);
            this.overDueText.setVisibility(viewModelOverDueViewVisibleViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.curPeriodTipText, viewModelCurPeriodOptionTipMsg);
            this.payAllLayout.setVisibility(viewModelDisplayPayAllOptionViewVisibleViewGone);
            this.payAllMoneyText.setEnabled(viewModelPayAllEnable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payAllMoneyText, viewModelPayAllMoney);
            this.payAllText.setEnabled(viewModelPayAllEnable);
            this.curPeriodPayText.setEnabled(viewModelPayCurPeriodEnable);
            this.curPeriodMoneyText.setEnabled(viewModelPayCurPeriodEnable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.curPeriodMoneyText, viewModelCurPeriodMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.curPeriodTotalText, viewModelCurPeriodTotalPeriod);
        }
        // invalidateAll runs in the constructor, so the first pass always installs the listeners;
        // since the listener objects never change, later passes leave them alone.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.payAllRadioButton, this.payAllCheckedListener, (android.databinding.InverseBindingListener) null);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.curPeriodRadioButton, this.curPeriodCheckedListener, (android.databinding.InverseBindingListener) null);
            // Clicks are taken on the surrounding rows; the view model receives the clicked row,
            // not the radio button.
            this.curPeriodPayLayout.setOnClickListener(this.curPeriodClickListener);
            this.payAllLayout.setOnClickListener(this.payAllClickListener);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                // 34 is the only accepted variable id, the same one setViewModel announces.
                setViewModel((com.lorrinex.staging.ui.order.presenter.RepaymentViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns exactly 0x2, dropping a pending 0x1; 0x2 alone already rereads every value
            // and sets the listeners.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including between construction and the first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
