/*
 * Binds the petty-loan agreement screen to a PettyLoanProtoConfirmPresenter: an SMS-code field, a
 * send-SMS view, two agreement check boxes and an install button. Clicks with source ids 1 and 3
 * go through _internalCallbackOnClick to sendSmsMessage and installOrder, and changes to the first
 * check box go to onProtoAgreeChanged. Dirty bits mark a change of the presenter's mProto1Checked
 * (0x1), a new presenter (0x2) and a full refresh (0x4). mProto1Checked is observed in slot 0 and
 * handed to the second check box on every pass that any bit triggers.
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
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanProtoConfirmPresenter;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.ClickTickingTextView;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class PettyLoanProtoConfirmBinding extends ViewDataBinding implements android.databinding.generated.callback.OnCheckedChangeListener1.Listener, android.databinding.generated.callback.OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The agreement container is found by id at slot 6; the other six views come from their
        // binding tags.
        sViewsWithIds.put(R.id.proto_container, 6);
    }
    // views
    public final CheckBox protoCheckBox1;
    public final CheckBox protoCheckBox2;
    public final ClickTickingTextView sendSmsView;
    public final EditText codeEditText;
    public final WhiteActiveStatusButton installButton;
    public final LinearLayout protoContainer;
    private final LinearLayout rootLayout;
    // variables
    private PettyLoanProtoConfirmPresenter presenter;
    /**
     * Created on the first pass that has a presenter, then reused and pointed at the current
     * presenter.
     */
    private CodeChangedListener codeListener;
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener installOrderListener;
    private final View.OnClickListener sendSmsListener;
    private final CompoundButton.OnCheckedChangeListener protoAgreeListener;

    public PettyLoanProtoConfirmBinding(DataBindingComponent bindingComponent, View root) {

        // One observed-field slot, filled with mProto1Checked by updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        protoCheckBox1 = (CheckBox) bindings[3];
        this.protoCheckBox1.setTag(null);
        protoCheckBox2 = (CheckBox) bindings[4];
        this.protoCheckBox2.setTag(null);
        sendSmsView = (ClickTickingTextView) bindings[2];
        this.sendSmsView.setTag(null);
        codeEditText = (EditText) bindings[1];
        this.codeEditText.setTag(null);
        installButton = (WhiteActiveStatusButton) bindings[5];
        this.installButton.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        protoContainer = (LinearLayout) bindings[6];

        setRootTag(root);
        // Click ids 1 and 3 and checked-change id 2 are distinct, so each callback can tell its
        // source; the checked-change callback has only one source.
        installOrderListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        sendSmsListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        protoAgreeListener = new android.databinding.generated.callback.OnCheckedChangeListener1(this, 2);
        invalidateAll();

    }

    public static PettyLoanProtoConfirmBinding bind(View view, DataBindingComponent bindingComponent) {

        // Only a root tagged with this screen's layout is accepted; any other tag throws.
        if (!"layout/screen_petty_loan_proto_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PettyLoanProtoConfirmBinding(bindingComponent, view);

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Id 2 is not a click source, so no case handles it, and a null presenter makes any click
        // a no-op.
        switch (sourceId) {
            case 1: {
                final PettyLoanProtoConfirmPresenter presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.sendSmsMessage();
                }
                break;
            }
            case 3: {
                final PettyLoanProtoConfirmPresenter presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.installOrder();
                }
                break;
            }
        }

    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton property, boolean value) {

        // value is the first check box's new checked state, forwarded unchanged.
        final PettyLoanProtoConfirmPresenter presenter = this.presenter;
        final boolean presenterNotNull = presenter != null;
        if (presenterNotNull) {
            presenter.onProtoAgreeChanged(value);
        }

    }

    /**
     * Bit 0x2 rebuilds the code watcher and re-reads mProto1Checked. The click and check listeners
     * are left alone because they read the presenter when they fire.
     */
    public void setPresenter(PettyLoanProtoConfirmPresenter presenter) {

        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onProto1CheckedChanged((ObservableBoolean) object, fieldId);
                break;
        }
        return result;

    }

    /**
     * A change to mProto1Checked with fieldId 0 sets bit 0x1 and requests a rebind; other field
     * ids are ignored.
     */
    private boolean onProto1CheckedChanged(ObservableBoolean proto1Checked, int fieldId) {

        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        // Copying and clearing under the lock keeps a change made during the pass from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        PettyLoanProtoConfirmPresenter presenter = this.presenter;
        CodeChangedListener presenterCodeCallBack2 = null;
        // field initializations
        ObservableBoolean proto1Checked1 = null;

        // All three bits lead here; a null presenter leaves proto1Checked1 null and so drops the
        // slot 0 registration.
        if ((dirtyFlags & 0x7L) != 0) {
            // Only a new presenter or a full refresh points the code listener at a presenter.
            if ((dirtyFlags & 0x6L) != 0) {

                if (presenter != null) {
                    // read presenterCodeCallBack2
                    presenterCodeCallBack2 = ((codeListener == null) ? (codeListener = new CodeChangedListener()) :codeListener).setPresenter(presenter);
                }
            }
            if (presenter != null) {
                // read presenter.mProto1Checked
                proto1Checked1 = presenter.mProto1Checked;
            }
            // Registering makes later changes of mProto1Checked arrive at onFieldChange slot 0.
            updateRegistration(0, proto1Checked1);

            if (proto1Checked1 != null) {
                // read presenter.mProto1Checked.get()
                proto1Checked1.get();
            }
        }
        // Only a full refresh sets the agreement texts from string resources and attaches the
        // listeners; the checked-change listener goes on the first box only.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setText(this.protoCheckBox1, this.protoCheckBox1.getResources().getString(R.string.proto_agree_msg_1));
            CompoundButtonBindingAdapter.setListeners(this.protoCheckBox1, protoAgreeListener, (InverseBindingListener)null);
            BindingAdapters.setText(this.protoCheckBox2, this.protoCheckBox2.getResources().getString(R.string.proto_agree_msg_2));
            this.sendSmsView.setOnClickListener(sendSmsListener);
            this.installButton.setOnClickListener(installOrderListener);
        }
        // The second box receives the observable itself, or null when there is no presenter, on
        // any pass; BindingAdapters.setChecked decides what to do with it.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setChecked(this.protoCheckBox2, proto1Checked1);
        }
        // Example: setPresenter on a built binding leaves flags at 0x2, so this watcher and the
        // setChecked call run, while the 0x4 block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.codeEditText, (TextViewBindingAdapter.BeforeTextChanged)null, presenterCodeCallBack2, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }

    }

    /**
     * Id 42 maps to the presenter; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((PettyLoanProtoConfirmPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x4 alone passes every mask in executeBindings, so each view update runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    public static class CodeChangedListener implements TextViewBindingAdapter.OnTextChanged {
        private PettyLoanProtoConfirmPresenter presenter;

        /**
         * Returns null for a null presenter so the adapter attaches no callback, otherwise this
         * instance.
         */
        public CodeChangedListener setPresenter(PettyLoanProtoConfirmPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Attached only when a presenter was set, so presenter is non-null here.
            presenter.onCodeChanged(arg0, arg1, arg2, arg3);
        }
    }

}
