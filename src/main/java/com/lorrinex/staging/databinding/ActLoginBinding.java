/*
 * Connects the act_login layout to a LoginPresenter. The account and password fields forward text
 * changes, the password field's editor action goes to onEditAction, and five click targets call
 * togglePassWordTransformation, forgetPassWord, goToCodeAct, login and register. The login
 * button's enabled state follows the presenter's loginEnable ObservableBoolean, watched in local
 * slot 0. Dirty bits are 1 for loginEnable, 2 for the presenter and 4 for a full invalidate.
 * executeBindings takes and clears them under the lock and redoes only the matching work.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.account.login.presenter.LoginPresenter;
import com.lorrinex.staging.widget.ClearEditText;

public class ActLoginBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.pwdLayout, 9);
        sViewsWithIds.put(R.id.tv_2, 10);
    }

    public final ImageView passWordToggle;
    public final ClearEditText accountEdit;
    public final EditText passWordEdit;
    public final TextView loginButton;
    public final RelativeLayout pwdLayout;
    public final TextView tv1Text;
    public final TextView tv2Text;
    public final TextView forgetPassWordText;
    public final TextView registerText;
    public final TextView goToCodeText;
    private final LinearLayout rootLayout;
    private final View.OnClickListener registerClickListener;
    private LoginEditorActionListener editorActionListener;
    private final View.OnClickListener goToCodeClickListener;
    private AccountTextWatcher accountWatcher;
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener togglePassWordClickListener;
    private final View.OnClickListener forgetPassWordClickListener;
    private LoginPresenter presenter;
    private PassWordTextWatcher passWordWatcher;
    private long dirtyFlags = -1;

    public ActLoginBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, used for the presenter's loginEnable flag.
        super(bindingComponent, root, 1);
        // Eleven views are mapped. Indexes 8 to 10 are found by id through sViewsWithIds, so their
        // tags stay unchanged.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.loginButton = (TextView) bindings[6];
        this.loginButton.setTag(null);
        this.passWordToggle = (ImageView) bindings[2];
        this.passWordToggle.setTag(null);
        this.registerText = (TextView) bindings[7];
        this.registerText.setTag(null);
        this.accountEdit = (ClearEditText) bindings[1];
        this.accountEdit.setTag(null);
        this.passWordEdit = (EditText) bindings[3];
        this.passWordEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pwdLayout = (RelativeLayout) bindings[9];
        this.tv1Text = (TextView) bindings[8];
        this.tv2Text = (TextView) bindings[10];
        this.forgetPassWordText = (TextView) bindings[4];
        this.forgetPassWordText.setTag(null);
        this.goToCodeText = (TextView) bindings[5];
        this.goToCodeText.setTag(null);
        setRootTag(root);
        // Source ids: 1 is the password toggle, 2 the forgot-password text, 3 the code-screen
        // text, 4 the login button and 5 the register text.
        this.registerClickListener = new OnClickListener(this, 5);
        this.goToCodeClickListener = new OnClickListener(this, 3);
        this.loginClickListener = new OnClickListener(this, 4);
        this.togglePassWordClickListener = new OnClickListener(this, 1);
        this.forgetPassWordClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static ActLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/act_login_0".equals(view.getTag())) {
            return new ActLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onLoginEnableChange(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports a new value with field id 0. Bit 1 makes the next pass
            // reread it and update the button.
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
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Each case reads the presenter once into this local and ignores the tap when none is set.
        LoginPresenter presenter;
        switch (sourceId) {
            case 1:
                presenter = this.presenter;
                boolean presenterAndroid_databinding_ViewAdaptersAllowed = presenter != null;
                if (presenterAndroid_databinding_ViewAdaptersAllowed) {
                    presenter.togglePassWordTransformation();
                    return;
                }
                return;
            case 2:
                presenter = this.presenter;
                boolean presenterAndroid_databinding_ViewAdaptersAllowed2 = presenter != null;
                if (presenterAndroid_databinding_ViewAdaptersAllowed2) {
                    presenter.forgetPassWord();
                    return;
                }
                return;
            case 3:
                presenter = this.presenter;
                boolean presenterAndroid_databinding_ViewAdaptersAllowed3 = presenter != null;
                if (presenterAndroid_databinding_ViewAdaptersAllowed3) {
                    presenter.goToCodeAct();
                    return;
                }
                return;
            case 4:
                presenter = this.presenter;
                boolean presenterAndroid_databinding_ViewAdaptersAllowed4 = presenter != null;
                if (presenterAndroid_databinding_ViewAdaptersAllowed4) {
                    presenter.login();
                    return;
                }
                return;
            case 5:
                presenter = this.presenter;
                boolean presenterAndroid_databinding_ViewAdaptersAllowed5 = presenter != null;
                if (presenterAndroid_databinding_ViewAdaptersAllowed5) {
                    presenter.register();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Stores the presenter, sets bit 2 and requests a rebind. Watchers and loginEnable are picked
     * up in the next executeBindings pass, not here.
     */
    public void setPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoginEnableChange((ObservableBoolean) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        PassWordTextWatcher passWordWatcher = null;
        LoginEditorActionListener editorActionListener = null;
        AccountTextWatcher accountWatcher = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginPresenter presenter2 = this.presenter;
        boolean loginEnable = false;
        boolean base;
        // Mask 7 covers all three bits, so loginEnable is recomputed on any change. The adapter
        // objects are refreshed only on bit 2 or 4.
        if ((7 & dirtyFlags) != 0) {
            PassWordTextWatcher passWordWatcher2;
            LoginEditorActionListener editorActionListener2;
            AccountTextWatcher accountWatcher2;
            ObservableBoolean loginEnable2;
            boolean loginEnableGet;
            base = false;
            // The condition means bit 2 or 4 is set and a presenter is present. Each adapter is
            // built once, then pointed at the current presenter.
            if (!((6 & dirtyFlags) == 0 || presenter2 == null)) {
                if (this.passWordWatcher == null) {
                    passWordWatcher2 = new PassWordTextWatcher();
                    this.passWordWatcher = passWordWatcher2;
                } else {
                    passWordWatcher2 = this.passWordWatcher;
                }
                passWordWatcher = passWordWatcher2.setPresenter(presenter2);
                if (this.editorActionListener == null) {
                    editorActionListener2 = new LoginEditorActionListener();
                    this.editorActionListener = editorActionListener2;
                } else {
                    editorActionListener2 = this.editorActionListener;
                }
                editorActionListener = editorActionListener2.setPresenter(presenter2);
                if (this.accountWatcher == null) {
                    accountWatcher2 = new AccountTextWatcher();
                    this.accountWatcher = accountWatcher2;
                } else {
                    accountWatcher2 = this.accountWatcher;
                }
                accountWatcher = accountWatcher2.setPresenter(presenter2);
            }
            // loginEnable is read from the presenter's field. Without a presenter it counts as
            // false.
            if (presenter2 != null) {
                loginEnable2 = presenter2.loginEnable;
            } else {
                loginEnable2 = null;
            }
            // The flag is re-registered on each such pass so slot 0 follows the current
            // presenter's flag. A null presenter leaves slot 0 unobserved.
            updateRegistration(0, loginEnable2);
            if (loginEnable2 != null) {
                loginEnableGet = loginEnable2.get();
            } else {
                loginEnableGet = false;
            }
            // base ends equal to loginEnableGet, so a missing presenter or flag leaves the button
            // disabled.
            if (loginEnableGet) {
                base = true;
            }
            loginEnable = base;
        }
        if ((7 & dirtyFlags) != 0) {
            // Example: setting loginEnable to true fires bit 1. Mask 7 matches, so the flag is
            // reread and the button enabled, while mask 6 does not, so listeners and watchers stay
            // as they are.
            this.loginButton.setEnabled(loginEnable);
        }
        if ((4 & dirtyFlags) != 0) {
            // Bit 4 comes only from invalidateAll, so all five click listeners are attached in the
            // first pass.
            this.loginButton.setOnClickListener(this.loginClickListener);
            this.passWordToggle.setOnClickListener(this.togglePassWordClickListener);
            this.registerText.setOnClickListener(this.registerClickListener);
            this.forgetPassWordText.setOnClickListener(this.forgetPassWordClickListener);
            this.goToCodeText.setOnClickListener(this.goToCodeClickListener);
        }
        // With a null presenter all three adapters are null. Passing null detaches the earlier
        // text watchers and clears the editor action listener, so no callback reaches a missing
        // presenter.
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, accountWatcher, null, null);
            this.passWordEdit.setOnEditorActionListener(editorActionListener);
            TextViewBindingAdapter.setTextWatcher(this.passWordEdit, null, passWordWatcher, null, null);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only id 42 is accepted. Any other id returns false and changes nothing.
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((LoginPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 4, replacing a pending bit 1 or 2. Masks 6 and 7 both include 4, so the
            // next pass still rereads the presenter and loginEnable.
            this.dirtyFlags = 4;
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

    /**
     * Relays account field edits to the presenter given to setPresenter.
     */
    public static class AccountTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginPresenter presenter;

        public AccountTextWatcher setPresenter(LoginPresenter value) {
            this.presenter = value;
            // Returns this for a non-null presenter and null otherwise. executeBindings installs
            // whatever comes back.
            return (value != null ? 1 : null) != null ? this : null;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // There is no null check here. executeBindings only calls setPresenter with a non-null
            // presenter before installing this watcher.
            this.presenter.onAccountTextChange(text, start, before, count);
        }
    }

    /**
     * Relays the password field's editor actions to the presenter.
     */
    public static class LoginEditorActionListener implements TextView.OnEditorActionListener {
        private LoginPresenter presenter;

        public LoginEditorActionListener setPresenter(LoginPresenter value) {
            this.presenter = value;
            return (value != null ? 1 : null) != null ? this : null;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The presenter's result goes back to the TextView, where true marks the action as
            // handled.
            return this.presenter.onEditAction(v, actionId, event);
        }
    }

    public static class PassWordTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginPresenter presenter;

        public PassWordTextWatcher setPresenter(LoginPresenter value) {
            this.presenter = value;
            return (value != null ? 1 : null) != null ? this : null;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Relays password edits to the presenter. Like the account watcher, it relies on
            // executeBindings having passed a non-null presenter to setPresenter.
            this.presenter.onPassWordTextChang(text, start, before, count);
        }
    }
}
