/*
 * Binds a registration form to one presenter variable. The form has four edit fields (account,
 * code, password, invitation code), a send-code button, a password toggle, a protocol checkbox,
 * protocol and login links, and a register button. Each edit field's text changes go to a
 * different presenter method through four small adapter classes, created once and pointed at the
 * current presenter on each pass. Clicks and the checkbox change go through callbacks with source
 * ids 1 to 6, and both handlers read mPresenter when the event happens. presenter.registerEnable
 * is observed in local field 0 and sets whether the register button is enabled.
 */
package com.lorrinex.staging.databinding;

import android.view.View;
import android.widget.TextView;

public class ActRegisterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnCheckedChangeListener1.Listener, android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final TextView registerButton;
    public final TextView sendCodeButton;
    /**
     * Source ids: 1 send code, 2 password toggle, 3 protocol checkbox, 4 protocol link, 5
     * register, 6 login link.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private RegisterAccountWatcher accountWatcher;
    private final android.view.View.OnClickListener mCallback6;
    public final android.widget.ImageView passwordToggle;
    private final android.view.View.OnClickListener mCallback2;
    public final android.widget.EditText codeEdit;
    public final com.lorrinex.staging.widget.ClearEditText accountEdit;
    private RegisterPasswordWatcher passwordWatcher;
    private RegisterCodeWatcher codeWatcher;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    private com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter mPresenter;
    public final android.widget.EditText passwordEdit;
    private RegisterInvitationCodeWatcher invitationCodeWatcher;
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View.OnClickListener mCallback4;
    public final com.lorrinex.staging.widget.ClearEditText invitationCodeEdit;
    private final android.widget.TextView loginLink;
    public final android.widget.CheckBox protoCheckBox;
    private long mDirtyFlags = -1L;

    public ActRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field: the presenter's registerEnable.
        super(bindingComponent, root, 1);
        // All eleven slots are bound views; sViewsWithIds is null because no view is found only by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.registerButton = (TextView) bindings[9];
        this.registerButton.setTag(null);
        this.sendCodeButton = (TextView) bindings[3];
        this.sendCodeButton.setTag(null);
        this.passwordToggle = (android.widget.ImageView) bindings[4];
        this.passwordToggle.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[2];
        this.codeEdit.setTag(null);
        this.accountEdit = (com.lorrinex.staging.widget.ClearEditText) bindings[1];
        this.accountEdit.setTag(null);
        this.passwordEdit = (android.widget.EditText) bindings[5];
        this.passwordEdit.setTag(null);
        this.invitationCodeEdit = (com.lorrinex.staging.widget.ClearEditText) bindings[6];
        this.invitationCodeEdit.setTag(null);
        this.protoCheckBox = (android.widget.CheckBox) bindings[7];
        this.protoCheckBox.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginLink = (android.widget.TextView) bindings[10];
        this.loginLink.setTag(null);
        // protocolLink is declared near the end of the class but, like the other final view
        // fields, must be assigned here in the constructor.
        this.protocolLink = (android.widget.TextView) bindings[8];
        this.protocolLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Id 3 is the only checked-change callback, so _internalCallbackOnCheckedChanged does not
        // look at sourceId.
        mCallback3 = new android.databinding.generated.callback.OnCheckedChangeListener1(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    // binds an already inflated view, which must carry this layout's tag
    public static ActRegisterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActRegisterBinding(bindingComponent, view);
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every update block in executeBindings tests a mask containing 0x4, so this bit alone
            // refreshes all views and listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A change of registerEnable sets 0x1, which is inside 0x7 but not 0x6, so a pass then only
     * re-reads the value and calls setEnabled on the register button.
     */
    private boolean onChangePresenterRegisterEnable(android.databinding.ObservableBoolean PresenterRegisterEnable, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterRegisterEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public void setPresenter(com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean presenterRegisterEnable = null;
        boolean presenterRegisterEnableGet = false;
        com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter presenter = mPresenter;
        RegisterPasswordWatcher presenterOnPasWChanged = null;
        RegisterInvitationCodeWatcher presenterOnInvitationCodeChanged = null;
        RegisterCodeWatcher presenterOnCodeChanged = null;
        RegisterAccountWatcher presenterOnAccountChanged = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // For example, setPresenter sets 0x2: 0x2 & 0x6 is nonzero, so the four adapters are
            // pointed at the new presenter and the registration moves, while 0x2 & 0x4 is zero, so
            // the click listeners are not set again.
            if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
                    // presenter::onPasWChanged
                    presenterOnPasWChanged = (((passwordWatcher == null) ? (passwordWatcher = new RegisterPasswordWatcher()) : passwordWatcher).setPresenter(presenter));
                    // presenter::onInvitationCodeChanged
                    presenterOnInvitationCodeChanged = (((invitationCodeWatcher == null) ? (invitationCodeWatcher = new RegisterInvitationCodeWatcher()) : invitationCodeWatcher).setPresenter(presenter));
                    // presenter::onCodeChanged
                    presenterOnCodeChanged = (((codeWatcher == null) ? (codeWatcher = new RegisterCodeWatcher()) : codeWatcher).setPresenter(presenter));
                    // presenter::onAccountChanged
                    presenterOnAccountChanged = (((accountWatcher == null) ? (accountWatcher = new RegisterAccountWatcher()) : accountWatcher).setPresenter(presenter));
            }

                if (presenter != null) {
                    // read presenter.registerEnable
                    presenterRegisterEnable = presenter.registerEnable;
                }
                // Runs on every pass through this block, so the listener follows the current
                // presenter's registerEnable; a null presenter leaves nothing registered.
                updateRegistration(0, presenterRegisterEnable);


                // A missing presenter or missing registerEnable leaves the value false, so the
                // register button is disabled.
                if (presenterRegisterEnable != null) {
                    // read presenter.registerEnable.get()
                    presenterRegisterEnableGet = presenterRegisterEnable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.registerButton.setEnabled(presenterRegisterEnableGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Event listeners are set only on full invalidation, because the handlers look up
            // mPresenter at event time and do not need to be rebuilt when the presenter changes.
            this.registerButton.setOnClickListener(mCallback5);
            this.sendCodeButton.setOnClickListener(mCallback1);
            this.passwordToggle.setOnClickListener(mCallback2);
            // The inverse listener is null, so only the checked-change callback is installed and
            // the checkbox state is not written back to any variable.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.protoCheckBox, mCallback3, (android.databinding.InverseBindingListener)null);
            this.loginLink.setOnClickListener(mCallback6);
            this.protocolLink.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the presenter is null all four adapters are null here, so no OnTextChanged
            // callback is passed for any of the edit fields.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit,(android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, presenterOnCodeChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit,(android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, presenterOnAccountChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit,(android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, presenterOnPasWChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.invitationCodeEdit,(android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, presenterOnInvitationCodeChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
    // Declared once for all cases; each case re-reads mPresenter so it uses whatever presenter is
    // current at click time.
    com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter presenter;
    // presenter != null
    boolean presenterJavaLangObjectNull;
        // Only click ids have a case; any other id, including 3, which is the checkbox's
        // checked-change id, falls through and does nothing.
        switch(sourceId) {
            case 1: {

                presenter = mPresenter;


                // In every case a click made while no presenter is set is dropped without effect.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.sendCode();
                }
                break;
            }
            case 2: {

                presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.togglePassWordTransformation();
                }
                break;
            }
            case 4: {

                presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.protoPage();
                }
                break;
            }
            case 5: {

                presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.register();
                }
                break;
            }
            case 6: {

                presenter = mPresenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.toLogin();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton obj, boolean cb) {
        // cb is the checkbox's new checked state, passed on as it is; with no presenter the change
        // is dropped.
        com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onProtoCheckedChanged(cb);
        }
    }
    /**
     * Installed only from the branch where the presenter is non-null, so value is set whenever a
     * text change reaches it; the four CharSequence and int arguments are the text and its start,
     * before and count values.
     */
    public static class RegisterPasswordWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter value;
        public RegisterPasswordWatcher setPresenter(com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) { 
            this.value.onPasWChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same pattern as the password adapter, sending changes to the verification code field to
     * onCodeChanged.
     */
    public static class RegisterCodeWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter value;
        public RegisterCodeWatcher setPresenter(com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) { 
            this.value.onCodeChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same pattern, sending changes to the account field to onAccountChanged.
     */
    public static class RegisterAccountWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter value;
        public RegisterAccountWatcher setPresenter(com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) { 
            this.value.onAccountChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same pattern, sending changes to the invitation code field to onInvitationCodeChanged.
     */
    public static class RegisterInvitationCodeWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter value;
        public RegisterInvitationCodeWatcher setPresenter(com.lorrinex.staging.ui.account.register.presenter.RegisterPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) { 
            this.value.onInvitationCodeChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Filled from slot 8 in the constructor; it carries the source id 4 click listener that opens
     * the protocol page.
     */
    public final android.widget.TextView protocolLink;
    /* flag mapping
        flag 0 (0x1L): presenter.registerEnable
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
