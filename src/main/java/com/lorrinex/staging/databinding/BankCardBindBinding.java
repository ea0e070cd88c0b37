/*
 * Connects a bank-card layout to a BankCardBindAct for clicks and to a BankCardBindPresenter for
 * phone-number typing. The constructor maps 13 views, creates four click listeners and calls
 * invalidateAll. The first executeBindings then attaches the listeners to the save, scan, area and
 * belong views and installs a text watcher on the phone input. Clicks go through
 * _internalCallbackOnClick, which reads the activity field per click, so setting the activity
 * needs no view update. A presenter change instead re-runs the watcher step, which reuses a single
 * PhoneTextWatcher and points it at the new presenter. The dirty flags are guarded by the instance
 * lock.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.bankCard.BankCardBindAct;
import com.lorrinex.staging.ui.bankCard.BankCardBindPresenter;
import com.lorrinex.staging.widget.InputTextView;
import com.lorrinex.staging.widget.ItemTextView;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class BankCardBindBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots 6 to 12 of the mapBindings array; slots 0 to 5 are the root and the
     * five views whose tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lb_ttb_title_bar, 6);
        sViewsWithIds.put(R.id.lb_itv_bank_card_owner, 7);
        sViewsWithIds.put(R.id.lb_itv_bank_card_number, 8);
        sViewsWithIds.put(R.id.ll_authorization, 9);
        sViewsWithIds.put(R.id.cb_authorization, 10);
        sViewsWithIds.put(R.id.tv_authorization, 11);
        sViewsWithIds.put(R.id.tv_tips, 12);
    }

    private BankCardBindPresenter presenter;
    private BankCardBindAct activity;
    // bit 0: presenter changed, bit 1: activity changed, bit 2: full rebind
    private long mDirtyFlags = -1;
    /**
     * Created on the first bind that has a presenter and reused after that; it holds the presenter
     * that phone changes are sent to.
     */
    private PhoneTextWatcher phoneWatcher;
    public final CheckBox cbAgreement;
    public final WhiteActiveStatusButton btnSaveBankCard;
    public final ImageView scanButton;
    public final ItemTextView itemBankCardArea;
    public final ItemTextView itemBankCardBelong;
    public final InputTextView inputBankCardNumber;
    public final ItemTextView itemCardOwnerName;
    public final TopTitleBar titleBar;
    public final LinearLayout authorizationLayout;
    private final LinearLayout rootLayout;
    public final EditText inputPhoneNumber;
    public final TextView tvAuthorization;
    public final TextView tvBankCard;
    private final View.OnClickListener areaClickListener;
    private final View.OnClickListener scanClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener belongClickListener;

    public BankCardBindBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count: 0 root, 1 scan image, 2 belong item, 3 area item, 4 phone input, 5
        // save button, 6 to 12 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cbAgreement = (android.widget.CheckBox) bindings[10];
        this.btnSaveBankCard = (com.lorrinex.staging.widget.WhiteActiveStatusButton) bindings[5];
        this.btnSaveBankCard.setTag(null);
        this.scanButton = (android.widget.ImageView) bindings[1];
        this.scanButton.setTag(null);
        this.itemBankCardArea = (com.lorrinex.staging.widget.ItemTextView) bindings[3];
        this.itemBankCardArea.setTag(null);
        this.itemBankCardBelong = (com.lorrinex.staging.widget.ItemTextView) bindings[2];
        this.itemBankCardBelong.setTag(null);
        this.inputBankCardNumber = (com.lorrinex.staging.widget.InputTextView) bindings[8];
        this.itemCardOwnerName = (com.lorrinex.staging.widget.ItemTextView) bindings[7];
        this.titleBar = (com.lorrinex.staging.widget.TopTitleBar) bindings[6];
        this.authorizationLayout = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputPhoneNumber = (android.widget.EditText) bindings[4];
        this.inputPhoneNumber.setTag(null);
        this.tvAuthorization = (android.widget.TextView) bindings[11];
        this.tvBankCard = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // listeners
        areaClickListener = new OnClickListener(this, 3);
        // These numbers pair with the cases of the switch in _internalCallbackOnClick: 1 scan, 2 belong, 3 area, 4
        // save. Renumbering one side alone sends a click to the wrong action.
        scanClickListener = new OnClickListener(this, 1);
        saveClickListener = new OnClickListener(this, 4);
        belongClickListener = new OnClickListener(this, 2);
        // Sets bit 0x4, which falls inside both the 0x4 listener mask and the 0x5 watcher mask, so
        // the first bind runs both steps.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 42 sets the presenter and id 3 sets the activity; any other id returns false. A value of
     * the wrong type throws ClassCastException on the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((com.lorrinex.staging.ui.bankCard.BankCardBindPresenter) variable);
                break;
            case 3:
                setActivity((com.lorrinex.staging.ui.bankCard.BankCardBindAct) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning drops pending bits 0x1 and 0x2. The presenter is still rebound,
                // because 0x4 is inside the 0x5 mask, and the activity is read per click.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 is inside the 0x5 mask, so the next bind points the watcher at this presenter.
     */
    public void setPresenter(com.lorrinex.staging.ui.bankCard.BankCardBindPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in neither the 0x4 nor the 0x5 mask, so executeBindings changes no view for it.
     * Clicks read the new activity directly, and null makes all four clicks do nothing.
     */
    public void setActivity(com.lorrinex.staging.ui.bankCard.BankCardBindAct Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrinex.staging.ui.bankCard.BankCardBindPresenter presenter = this.presenter;
        // This stays null when no presenter is set, and the watcher step then passes null.
        PhoneTextWatcher phoneWatcherWithPresenter = null;
        com.lorrinex.staging.ui.bankCard.BankCardBindAct activity = this.activity;

        // 0x5: presenter changed or full rebind
        if ((dirtyFlags & 0x5L) != 0) {
                if (presenter != null) {
                    // Worked case: the first bind with presenter P creates watcher W and sets it
                    // to P. A later setPresenter(Q) reuses W and sets it to Q, so the same object
                    // is passed again. Because presenter is non-null here, withPresenter returns
                    // the watcher and not null.
                    phoneWatcherWithPresenter = (((phoneWatcher != null) ? phoneWatcher : (phoneWatcher = new PhoneTextWatcher()))).withPresenter(presenter);
                }
        }
        // Listeners are attached only on a full rebind; presenter or activity changes leave them
        // in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSaveBankCard.setOnClickListener(saveClickListener);
            this.scanButton.setOnClickListener(scanClickListener);
            this.itemBankCardArea.setOnClickListener(areaClickListener);
            this.itemBankCardBelong.setOnClickListener(belongClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The watcher goes in as the on-changed argument, and the before-change and
            // after-change arguments are null. With no presenter set, the on-changed argument is
            // null as well.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhoneNumber, null, phoneWatcherWithPresenter, null, null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click before setActivity, or after it is set to null, does nothing, and an unknown id
        // falls to default.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lorrinex.staging.ui.bankCard.BankCardBindAct activity = this.activity;
                if (activity != null) {
                    activity.onClickScanBankCard();
                }
                break;
            }
            case 2: {
                com.lorrinex.staging.ui.bankCard.BankCardBindAct activity = this.activity;
                if (activity != null) {
                    activity.onClickSelectBankCardBelong();
                }
                break;
            }
            case 3: {
                com.lorrinex.staging.ui.bankCard.BankCardBindAct activity = this.activity;
                if (activity != null) {
                    activity.onClickSelectBankCardArea();
                }
                break;
            }
            case 4: {
                com.lorrinex.staging.ui.bankCard.BankCardBindAct activity = this.activity;
                if (activity != null) {
                    activity.onClickSaveBankCard();
                }
                break;
            }
            default:
                break;
        }
    }

    public static BankCardBindBinding bind(android.view.View view, DataBindingComponent component) {
        // The root must carry this layout's tag; a missing or different tag throws instead of
        // mapping the views.
        if (!"layout/lbcx_act_bank_card_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BankCardBindBinding(component, view);
    }

    /**
     * Passes each text change of the phone input to the presenter's onPhoneChanged with the same
     * arguments.
     */
    public static class PhoneTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private BankCardBindPresenter presenter;
        public PhoneTextWatcher withPresenter(BankCardBindPresenter Presenter) {
            this.presenter = Presenter;
            // The field is overwritten even for null, but null is returned then, so a caller can
            // pass the result straight through as "no watcher".
            return presenter == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // There is no null check here. Within this class the watcher is passed to the phone
            // input only after withPresenter has received a non-null presenter.
            presenter.onPhoneChanged(s, start, before, count);
        }
    }
}
