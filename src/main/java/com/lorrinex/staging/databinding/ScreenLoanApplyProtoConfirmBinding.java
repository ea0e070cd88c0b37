/*
 * Connects the loan protocol confirmation layout to a presenter. Three click listeners and one
 * checked-change listener forward events to the presenter, and a text watcher forwards every edit
 * of the code field. The presenter's mProto1Checked observable drives the checked state of
 * protoAgreementText. setPresenter, observable changes and invalidateAll each set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and redoes only the blocks those bits select.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyProtoConfirmPresenter;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.ClickTickingTextView;
import com.lorrinex.staging.widget.ItemTextView;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

/**
 * Binds the loan protocol confirmation layout to a LoanApplyProtoConfirmPresenter. Click and
 * checked events come back through the two _internalCallback methods, and each event is dropped while no
 * presenter is set.
 */
public class ScreenLoanApplyProtoConfirmBinding extends ViewDataBinding implements android.databinding.generated.callback.OnCheckedChangeListener1.Listener, android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; the value is their slot in the array
     * mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private LoanApplyProtoConfirmPresenter presenter;
    /**
     * Created lazily in executeBindings the first time a presenter is bound, then reused for every
     * later presenter.
     */
    private ProtoCodeWatcher codeWatcher;
    // Dirty bits: 1 = mProto1Checked, 2 = presenter, 4 = full rebind.
    private long dirtyFlags = -1;
    public final CheckBox agreeProtoCheckBox;
    public final CheckBox protoAgreementText;
    public final ClickTickingTextView sendSmsTextView;
    public final EditText codeEditText;
    public final ItemTextView uploadConfirmationItem;
    public final WhiteActiveStatusButton installOrderBtn;
    private final LinearLayout rootLayout;
    public final LinearLayout protoContainer;
    private final View.OnClickListener uploadPictureClickListener;
    private final View.OnClickListener installOrderClickListener;
    private final View.OnClickListener sendSmsClickListener;
    private final CompoundButton.OnCheckedChangeListener agreeCheckedListener;

    static {
        sViewsWithIds.put(R.id.proto_container, 7);
    }

    public ScreenLoanApplyProtoConfirmBinding(DataBindingComponent component, View root) {
        // The 1 reserves one observable slot; executeBindings uses slot 0 for mProto1Checked.
        super(component, root, 1);
        // Slots 0 to 6 are filled from the layout's binding tags, slot 7 from sViewsWithIds.
        Object[] bindings = mapBindings(component, root, 8, sIncludes, sViewsWithIds);
        agreeProtoCheckBox = (CheckBox) bindings[4];
        // Only views captured by binding tag have that tag cleared; protoContainer, found by id,
        // is left as it is.
        agreeProtoCheckBox.setTag((Object) null);
        protoAgreementText = (CheckBox) bindings[5];
        protoAgreementText.setTag((Object) null);
        sendSmsTextView = (ClickTickingTextView) bindings[3];
        sendSmsTextView.setTag((Object) null);
        codeEditText = (EditText) bindings[2];
        codeEditText.setTag((Object) null);
        uploadConfirmationItem = (ItemTextView) bindings[1];
        uploadConfirmationItem.setTag((Object) null);
        installOrderBtn = (WhiteActiveStatusButton) bindings[6];
        installOrderBtn.setTag((Object) null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        protoContainer = (LinearLayout) bindings[7];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Ids 1, 2 and 4 match the sourceId cases of _internalCallbackOnClick(int, View). Id 3 goes to the checked-change
        // listener instead.
        uploadPictureClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        installOrderClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        sendSmsClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        agreeCheckedListener = new android.databinding.generated.callback.OnCheckedChangeListener1(this, 3);
        // Sets bit 4 so the first executeBindings attaches all listeners and the fixed texts even
        // if no presenter is ever set.
        invalidateAll();
    }

    public static ScreenLoanApplyProtoConfirmBinding bind(View view, DataBindingComponent component) {
        // Only a root inflated from this layout carries this tag; any other view makes bind throw
        // rather than map the wrong views.
        if ("layout/screen_loan_apply_proto_confirm_0".equals(view.getTag())) {
            return new ScreenLoanApplyProtoConfirmBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * fieldId 0 is the id ObservableBoolean reports for a whole-value change; it marks bit 1 and
     * returns true so the base class requests a rebind. Other field ids return false and request
     * nothing.
     */
    private boolean onChangeProto1Checked(ObservableBoolean observableBoolean, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        int i = 1;
        switch (sourceId) {
            case 1:
                LoanApplyProtoConfirmPresenter loanApplyProtoConfirmPresenter = this.presenter;
                if (!(loanApplyProtoConfirmPresenter == null ? false : true)) {
                    return;
                }
                loanApplyProtoConfirmPresenter.clickUploadConfirmationPicture();
                return;
            case 2:
                LoanApplyProtoConfirmPresenter loanApplyProtoConfirmPresenter2 = this.presenter;
                if (loanApplyProtoConfirmPresenter2 == null) {
                    i = 0;
                }
                if (i == 0) {
                    return;
                }
                loanApplyProtoConfirmPresenter2.sendSmsMessage();
                return;
            case 4:
                LoanApplyProtoConfirmPresenter loanApplyProtoConfirmPresenter3 = this.presenter;
                if (loanApplyProtoConfirmPresenter3 == null) {
                    i = 0;
                }
                if (i == 0) {
                    return;
                }
                loanApplyProtoConfirmPresenter3.installOrder();
                return;
            default:
                return;
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton view, boolean checked) {
        LoanApplyProtoConfirmPresenter loanApplyProtoConfirmPresenter = this.presenter;
        if (!(loanApplyProtoConfirmPresenter != null)) {
            return;
        }
        loanApplyProtoConfirmPresenter.onProtoAgreeChanged(checked);
    }

    public void setPresenter(LoanApplyProtoConfirmPresenter presenter) {
        // The field is written outside the lock; only the dirty bit is set inside it, and
        // executeBindings reads the field after taking the bits.
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Reports the change under id 42, the same id setVariable accepts for the presenter.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProto1Checked((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ProtoCodeWatcher protoCodeWatcher;
        ObservableBoolean observableBoolean;
        // Taking and clearing the bits under the lock means a bit set while this pass runs stays
        // set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoanApplyProtoConfirmPresenter loanApplyProtoConfirmPresenter = this.presenter;
        if ((dirtyFlags & 7) != 0) {
            // When bits 2 and 4 are both clear the watcher stays null, but the text-watcher block
            // below is skipped too, so the installed watcher is untouched.
            if ((dirtyFlags & 6) != 0 && loanApplyProtoConfirmPresenter != null) {
                if (this.codeWatcher == null) {
                    this.codeWatcher = new ProtoCodeWatcher();
                }
                protoCodeWatcher = this.codeWatcher.withPresenter(loanApplyProtoConfirmPresenter);
            } else {
                protoCodeWatcher = null;
            }
            if (loanApplyProtoConfirmPresenter != null) {
                observableBoolean = loanApplyProtoConfirmPresenter.mProto1Checked;
            } else {
                observableBoolean = null;
            }
            // Moves the slot-0 observer to the current presenter's observable, or drops it when
            // there is no presenter, so an old presenter's changes no longer mark this binding
            // dirty.
            updateRegistration(0, observableBoolean);
            if (observableBoolean != null) {
                observableBoolean.get();
            }
        } else {
            observableBoolean = null;
            protoCodeWatcher = null;
        }
        // Views that do not depend on the presenter are set up only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setText(this.agreeProtoCheckBox, this.agreeProtoCheckBox.getResources().getString(R.string.proto_agree_msg_1));
            // With no InverseBindingListener the adapter installs agreeCheckedListener directly on
            // the checkbox.
            CompoundButtonBindingAdapter.setListeners(this.agreeProtoCheckBox, this.agreeCheckedListener, (InverseBindingListener) null);
            BindingAdapters.setText(this.protoAgreementText, this.protoAgreementText.getResources().getString(R.string.proto_agree_msg_2));
            this.sendSmsTextView.setOnClickListener(this.sendSmsClickListener);
            this.uploadConfirmationItem.setOnClickListener(this.uploadPictureClickListener);
            this.installOrderBtn.setOnClickListener(this.installOrderClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // protoAgreementText shows the observable's state, while user checks on
            // agreeProtoCheckBox reach the presenter through agreeCheckedListener.
            BindingAdapters.setChecked(this.protoAgreementText, observableBoolean);
        }
        if ((dirtyFlags & 6) != 0) {
            // When the presenter is null the watcher passed here is null, which removes the
            // watcher this adapter had installed on the field.
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, (TextViewBindingAdapter.BeforeTextChanged) null, protoCodeWatcher,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }
    }

    /**
     * Returns false for any id other than 42 so the caller can tell the variable is not part of
     * this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((LoanApplyProtoConfirmPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone makes every block of executeBindings
            // run.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    /**
     * One instance per binding is re-pointed at the current presenter, so the EditText gets the
     * same watcher object across rebinds.
     */
    public static class ProtoCodeWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoanApplyProtoConfirmPresenter presenter;

        /**
         * Returns null for a null presenter so executeBindings detaches the watcher instead of
         * installing one with nothing to call; the field is still overwritten.
         */
        public ProtoCodeWatcher withPresenter(LoanApplyProtoConfirmPresenter loanApplyProtoConfirmPresenter) {
            this.presenter = loanApplyProtoConfirmPresenter;
            if (loanApplyProtoConfirmPresenter == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onTextChanged(CharSequence str, int start, int before, int count) {
            // Forwards the onTextChanged arguments unchanged; executeBindings installs this only
            // after withPresenter returned it with a non-null presenter.
            this.presenter.onCodeChanged(str, start, before, count);
        }
    }
}
