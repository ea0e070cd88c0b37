/*
 * Connects the forgot-password screen's views to a ForgetPassWordPresenter. The constructor finds
 * the nine views, setPresenter records the presenter and marks it dirty, and executeBindings then
 * pushes state into the views. Dirty bits record what changed: 0x1 for the presenter's
 * actionEnable flag, 0x2 for a new presenter and 0x4 for a full refresh, and each view update runs
 * only when its bits are set. Four click callbacks go through _internalCallbackOnClick by source
 * id to presenter actions, and four text listeners forward each field's edits to the presenter.
 * The flags are shared between setters and the binding pass, so every read and write of them holds
 * the object lock.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.ui.account.password.presenter.ForgetPassWordPresenter;
import com.lorrinex.staging.widget.ClearEditText;

public class ActForgetPasswordBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    /**
     * No included layouts and no id-only views, so every bound view is located through its binding
     * tag in the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView submitButton;
    public final TextView sendCodeButton;
    public final ImageView togglePasswordView;
    public final ImageView toggleRePasswordView;
    public final EditText codeEditText;
    public final ClearEditText accountEditText;
    public final EditText passwordEditText;
    public final EditText rePasswordEditText;
    /**
     * Index 0 of the bindings array; it is held only so its tag can be cleared.
     */
    private final LinearLayout rootLayout;
    // variables
    private ForgetPassWordPresenter presenter;
    /**
     * The text listeners are created in executeBindings on the first pass that has a presenter,
     * then reused on later passes and pointed at the current presenter each time.
     */
    private PasswordChangedListener passwordListener;
    private CodeChangedListener codeListener;
    private AccountChangedListener accountListener;
    private RePasswordChangedListener rePasswordListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final View.OnClickListener sendCodeListener;
    private final View.OnClickListener togglePasswordListener;
    private final View.OnClickListener toggleRePasswordListener;
    private final View.OnClickListener retrieveListener;

    public ActForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {

        // The last argument reserves one observed-field slot, which executeBindings fills with the
        // presenter's actionEnable through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Nine views are collected into an array indexed by the numbers in their binding tags, and
        // the casts below depend on each index holding the view type the layout declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        submitButton = (TextView) bindings[8];
        // The binding tags are needed only for this lookup, so each one is cleared once its view
        // is held.
        this.submitButton.setTag(null);
        sendCodeButton = (TextView) bindings[3];
        this.sendCodeButton.setTag(null);
        togglePasswordView = (ImageView) bindings[5];
        this.togglePasswordView.setTag(null);
        toggleRePasswordView = (ImageView) bindings[7];
        this.toggleRePasswordView.setTag(null);
        codeEditText = (EditText) bindings[2];
        this.codeEditText.setTag(null);
        accountEditText = (ClearEditText) bindings[1];
        this.accountEditText.setTag(null);
        passwordEditText = (EditText) bindings[4];
        this.passwordEditText.setTag(null);
        rePasswordEditText = (EditText) bindings[6];
        this.rePasswordEditText.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Records this binding on the root view.
        setRootTag(root);
        // Source ids: 1 is the send-code button, 2 and 3 are the two toggle icons, and 4 is the
        // submit button; _internalCallbackOnClick switches on these numbers.
        sendCodeListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        togglePasswordListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        toggleRePasswordListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        retrieveListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Sets only the full-refresh bit 0x4 and schedules the first pass, which attaches the
        // click listeners and sets the watchers while the presenter is still null.
        invalidateAll();

    }

    public static ActForgetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {

        // Accepts only a root whose tag names this layout; any other tag, including null, throws
        // before a binding is built.
        if (!"layout/act_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActForgetPasswordBinding(bindingComponent, view);

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // The presenter is read at click time, so a click before setPresenter, or after it is set
        // to null, does nothing. Ids 2 and 3 both call togglePassWordTransformation.
        switch (sourceId) {
            case 1: {
                final ForgetPassWordPresenter presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.sendCode();
                }
                break;
            }
            case 2: {
                final ForgetPassWordPresenter presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.togglePassWordTransformation();
                }
                break;
            }
            case 3: {
                final ForgetPassWordPresenter presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.togglePassWordTransformation();
                }
                break;
            }
            case 4: {
                final ForgetPassWordPresenter presenter = this.presenter;
                final boolean presenterNotNull = presenter != null;
                if (presenterNotNull) {
                    presenter.retrievePasW();
                }
                break;
            }
        }

    }

    /**
     * Sets bit 0x2 so the next pass re-reads actionEnable and rebuilds all four text watchers
     * around the new presenter. The click listeners are left alone because they look up the
     * presenter on each click.
     */
    public void setPresenter(ForgetPassWordPresenter presenter) {

        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 42, the same id that setVariable maps to this setter.
        notifyPropertyChanged(42);
        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean result = false;
        // Slot 0 is the only observed field: the presenter's actionEnable.
        switch (localFieldId) {
            case 0:
                result = onActionEnableChanged((ObservableBoolean) object, fieldId);
                break;
        }
        return result;

    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind; any other id is
     * ignored and returns false.
     */
    private boolean onActionEnableChanged(ObservableBoolean actionEnable, int fieldId) {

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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets new bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        ForgetPassWordPresenter presenter = this.presenter;
        boolean dirtyFlagsAndFieldIdConstant1 = false;
        PasswordChangedListener presenterPasswordCallBack2 = null;
        CodeChangedListener presenterCodeCallBack3 = null;
        AccountChangedListener presenterAccountCallBack1 = null;
        RePasswordChangedListener presenterRePasswordCallBack4 = null;
        // field initializations
        ObservableBoolean actionEnable1 = null;

        // Any of the three bits re-reads actionEnable. With a null presenter the flag stays false,
        // so the submit button ends up disabled.
        if ((dirtyFlags & 0x7L) != 0) {
            // Only a new presenter or a full refresh points the text listeners at a presenter; a
            // lone actionEnable change (0x1) skips this.
            if ((dirtyFlags & 0x6L) != 0) {

                // A null presenter leaves all four callbacks null, so the watchers set below get
                // no change handler.
                if (presenter != null) {
                    // read presenterPasswordCallBack2
                    presenterPasswordCallBack2 = ((passwordListener == null) ? (passwordListener = new PasswordChangedListener()) :passwordListener).setPresenter(presenter);
                    // read presenterCodeCallBack3
                    presenterCodeCallBack3 = ((codeListener == null) ? (codeListener = new CodeChangedListener()) :codeListener).setPresenter(presenter);
                    // read presenterAccountCallBack1
                    presenterAccountCallBack1 = ((accountListener == null) ? (accountListener = new AccountChangedListener()) :accountListener).setPresenter(presenter);
                    // read presenterRePasswordCallBack4
                    presenterRePasswordCallBack4 = ((rePasswordListener == null) ? (rePasswordListener = new RePasswordChangedListener()) :rePasswordListener).setPresenter(presenter);
                }
            }
            if (presenter != null) {
                // read presenter.actionEnable
                actionEnable1 = presenter.actionEnable;
            }
            // Registers actionEnable in slot 0 so its changes reach onFieldChange; passing null
            // when there is no presenter drops any earlier registration.
            updateRegistration(0, actionEnable1);

            if (actionEnable1 != null) {
                // read presenter.actionEnable.get()
                dirtyFlagsAndFieldIdConstant1 = actionEnable1.get();
            }
        }
        // Example: after setPresenter the flags are 0x2, so this runs with actionEnable's current
        // value. A later flip of actionEnable sets only 0x1, which reaches this update but neither
        // the click block (0x4) nor the watcher block (0x6).
        if ((dirtyFlags & 0x7L) != 0) {

            this.submitButton.setEnabled(dirtyFlagsAndFieldIdConstant1);
        }
        // Only a full refresh attaches the click listeners, and they are the same final objects
        // every time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(retrieveListener);
            this.sendCodeButton.setOnClickListener(sendCodeListener);
            this.togglePasswordView.setOnClickListener(togglePasswordListener);
            this.toggleRePasswordView.setOnClickListener(toggleRePasswordListener);
        }
        // Each field gets a watcher whose only callback is on-text-changed; a null callback means
        // that field's edits are not forwarded.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.codeEditText, (TextViewBindingAdapter.BeforeTextChanged)null, presenterCodeCallBack3, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.accountEditText, (TextViewBindingAdapter.BeforeTextChanged)null, presenterAccountCallBack1, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, presenterPasswordCallBack2, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.rePasswordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, presenterRePasswordCallBack4, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }

    }

    /**
     * Id 42 maps to the presenter; any other id returns false so the caller can tell the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((ForgetPassWordPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Overwrites rather than ORs, but 0x4 alone already passes every mask in
            // executeBindings (0x7, 0x4 and 0x6).
            mDirtyFlags = 0x4L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    /**
     * Forwards edits of the password field to the presenter it was given.
     */
    public static class PasswordChangedListener implements TextViewBindingAdapter.OnTextChanged {
        private ForgetPassWordPresenter presenter;

        /**
         * Returns null for a null presenter so the text-watcher adapter gets no callback;
         * otherwise returns this instance, which executeBindings uses directly as the callback.
         */
        public PasswordChangedListener setPresenter(ForgetPassWordPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Assumes a non-null presenter, which holds whenever executeBindings attached this
            // listener.
            presenter.onPasWChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Forwards edits of the code field to the presenter.
     */
    public static class CodeChangedListener implements TextViewBindingAdapter.OnTextChanged {
        private ForgetPassWordPresenter presenter;

        /**
         * Returns null for a null presenter, otherwise this instance.
         */
        public CodeChangedListener setPresenter(ForgetPassWordPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.onCodeChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Forwards edits of the account field to the presenter.
     */
    public static class AccountChangedListener implements TextViewBindingAdapter.OnTextChanged {
        private ForgetPassWordPresenter presenter;

        /**
         * Returns null for a null presenter, otherwise this instance.
         */
        public AccountChangedListener setPresenter(ForgetPassWordPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.onAccountChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Forwards edits of the repeated-password field to the presenter.
     */
    public static class RePasswordChangedListener implements TextViewBindingAdapter.OnTextChanged {
        private ForgetPassWordPresenter presenter;

        /**
         * Returns null for a null presenter, otherwise this instance.
         */
        public RePasswordChangedListener setPresenter(ForgetPassWordPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            presenter.onRepasWChanged(arg0, arg1, arg2, arg3);
        }
    }

}
