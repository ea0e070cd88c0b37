/*
 * Binds a payment sheet. The amount, bank icon and name, a formatted count of remaining pay
 * attempts and the pay button's enabled state come from a PaymentModel. The close click is routed
 * to a presenter and the pay click to an activity. Only the model is observed (slot 0); the
 * presenter and activity are plain fields read at click time, so setting them only marks a bit and
 * requests a rebind. Click listeners are attached on full rebinds, and every model change or full
 * rebind re-reads the model and re-applies its values.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.payment.PaymentActivity;
import com.lorrinex.staging.ui.payment.presenter.PaymentPresenter;
import com.lorrinex.staging.ui.payment.viewModel.PaymentModel;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.DImageView;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class PaymentBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final TextView availableTimesView;
    private final ImageView closeButton;
    private final View.OnClickListener closeClickListener;
    private final TextView moneyView;
    private final DImageView bankIconView;
    private final TextView bankNameView;
    private final View.OnClickListener payClickListener;
    private final WhiteActiveStatusButton payButton;
    public final LinearLayout repayLayout;
    public final TextView repayMethodView;
    private final FrameLayout rootLayout;
    private PaymentActivity activity;
    private PaymentModel model;
    private PaymentPresenter presenter;
    // 0x1: model changed, 0x2: presenter set, 0x4: activity set, 0x8: rebind everything
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The repay layout and method view are only mapped by id to slots 7 and 8; no values are
        // bound to them and their tags are left as they are.
        PaymentBinding.sViewsWithIds.put(R.id.repay_layout, 7);
        PaymentBinding.sViewsWithIds.put(R.id.repay_mothod, 8);
    }

    public PaymentBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1L;
        final Object[] objects = mapBindings(bindingComponent, view, 9, PaymentBinding.sIncludes, PaymentBinding.sViewsWithIds);
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.closeButton = (ImageView) objects[1];
        this.closeButton.setTag((Object) null);
        this.moneyView = (TextView) objects[2];
        this.moneyView.setTag((Object) null);
        this.bankIconView = (DImageView) objects[3];
        this.bankIconView.setTag((Object) null);
        this.bankNameView = (TextView) objects[4];
        this.bankNameView.setTag((Object) null);
        this.availableTimesView = (TextView) objects[5];
        this.availableTimesView.setTag((Object) null);
        this.payButton = (WhiteActiveStatusButton) objects[6];
        this.payButton.setTag((Object) null);
        this.repayLayout = (LinearLayout) objects[7];
        this.repayMethodView = (TextView) objects[8];
        this.setRootTag(view);
        // The ids 1 and 2 given here come back as n in _internalCallbackOnClick, which is how one
        // callback tells the close click from the pay click.
        this.closeClickListener = new OnClickListener(this, 1);
        this.payClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    public static PaymentBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentBinding(bindingComponent, view);
    }

    private boolean onModelChanged(final PaymentModel obj, final int n) {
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

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        boolean b = false;
        switch (n) {
            case 1: {
                final PaymentPresenter presenter = this.presenter;
                if (presenter != null) {
                    b = true;
                }
                if (b) {
                    presenter.close();
                    break;
                }
                break;
            }
            case 2: {
                final PaymentActivity activity = this.activity;
                if (activity != null) {
                    b = true;
                }
                if (b) {
                    activity.doPay();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Not observed: there is no updateRegistration, and executeBindings tests no mask that reacts
     * to 0x4 alone, so the activity matters only when the pay click fires.
     */
    public void setActivity(final PaymentActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Like setActivity, this sets a bit that no binding step depends on alone; the presenter is
     * used only by the close click.
     */
    public void setPresenter(final PaymentPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Slot 0 follows the new model, so its whole-object changes reach onModelChanged and set bit
     * 0x1.
     */
    public void setModel(final PaymentModel model) {
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onModelChanged((PaymentModel) o, n2);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2 = 0L;
        String bankIcon = null;
        String bankInfo = null;
        String availableTimes = null;
        String payMoney = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PaymentActivity activity = this.activity;
        final PaymentPresenter presenter = this.presenter;
        final PaymentModel model = this.model;
        boolean payEnable = false;
        String s = null;
        // Mask 0x9 means a model change or a full rebind; the string is formatted even with a null
        // model, in which case the argument passed to the format resource is null.
        if ((dirtyFlags2 & 0x9) != 0x0L) {
            if (model != null) {
                bankInfo = model.getBankInfo();
                bankIcon = model.getBankIcon();
                payEnable = model.payEnable();
                availableTimes = model.getPayActionAvailableTimes();
                payMoney = model.getPayMoney();
            }
            s = this.availableTimesView.getResources().getString(R.string.format_payment_action_available_times, new Object[]{
                availableTimes
            });
        }
        // Listeners are attached only on a full rebind (0x8), which the constructor's
        // invalidateAll ensures for the first pass; later model changes leave them in place.
        if ((dirtyFlags2 & 0x8) != 0x0L) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.payButton.setOnClickListener(this.payClickListener);
        }
        if ((dirtyFlags2 & 0x9) != 0x0L) {
            TextViewBindingAdapter.setText(this.moneyView, payMoney);
            BindingAdapters.bindImage(this.bankIconView, bankIcon);
            TextViewBindingAdapter.setText(this.bankNameView, bankInfo);
            BindingAdapters.bindText(this.availableTimesView, s);
            // payEnable stays false when the model is null, so the button's click stays disabled
            // until a model reports otherwise.
            this.payButton.setEnableClick(payEnable);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setActivity((PaymentActivity) variable);
                break;
            case 42:
                setPresenter((PaymentPresenter) variable);
                break;
            case 34:
                setModel((PaymentModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Returns whatever was last passed to setModel, which may be null.
     */
    public PaymentModel getModel() {
        return this.model;
    }

}
