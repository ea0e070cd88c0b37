/*
 * Binds a password-change screen to a ModifyPasswordPresenter. The screen has three EditText
 * fields, two toggle icons and a submit TextView. setPresenter and the four observable change
 * handlers each OR a bit into mDirtyFlags and request a rebind; executeBindings later snapshots
 * and clears those bits, rereads only the presenter fields whose masks match, re-registers their
 * observables and writes the values into the views. Clicks go the other way: three click listeners
 * carry ids 1 to 3 into _internalCallbackOnClick, which forwards to whatever presenter is current
 * at click time. Every read or write of mDirtyFlags happens under the binding's own monitor.
 */
package com.lorrinex.staging.databinding;

import android.view.View;

public class ActAlterPwdBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView btnSubmit;
    public final android.widget.ImageView ivTogglePass1;
    public final android.widget.ImageView ivTogglePass2;
    public final android.widget.EditText mboundView1;
    public final android.widget.EditText etNewPassword;
    public final android.widget.EditText etConfirmPassword;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private com.lorrinex.staging.ui.account.password.presenter.ModifyPasswordPresenter mPresenter;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20, the
     * bit that every mask in executeBindings includes, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public ActAlterPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the count of observable local fields and matches the ids 0 to 3 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        // Gathers the 7 views into an array indexed 0 to 6; sViewsWithIds is null here because
        // each view used is tagged, and each tag is cleared right after its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.TextView) bindings[6];
        this.btnSubmit.setTag(null);
        this.ivTogglePass1 = (android.widget.ImageView) bindings[3];
        this.ivTogglePass1.setTag(null);
        this.ivTogglePass2 = (android.widget.ImageView) bindings[5];
        this.ivTogglePass2.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.etNewPassword = (android.widget.EditText) bindings[2];
        this.etNewPassword.setTag(null);
        this.etConfirmPassword = (android.widget.EditText) bindings[4];
        this.etConfirmPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Each listener carries the id that _internalCallbackOnClick switches on: 3 is wired to
        // btnSubmit, 1 and 2 to the two toggle icons.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; the views show nothing bound until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observable to its handler by the local id it was registered
        // under: 0 newPas2, 1 oldPas, 2 newPas1, 3 btnEnable; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterNewPas2((com.lorrinex.staging.model.ObservableString) object, fieldId);
                case 1 :
                    return onChangePresenterOldPas((com.lorrinex.staging.model.ObservableString) object, fieldId);
                    case 2 :
                        return onChangePresenterNewPas1((com.lorrinex.staging.model.ObservableString) object, fieldId);
                        case 3 :
                            return onChangePresenterBtnEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterNewPas2(com.lorrinex.staging.model.ObservableString PresenterNewPas2, int fieldId) {
        // Only fieldId 0 marks the observable dirty and returns true so a rebind follows; any
        // other property id is ignored. The three handlers below follow the same pattern with bits
        // 0x2, 0x4 and 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
                    }
        }
        return false;
    }
    private boolean onChangePresenterOldPas(com.lorrinex.staging.model.ObservableString PresenterOldPas, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
                    }
        }
        return false;
    }
    private boolean onChangePresenterNewPas1(com.lorrinex.staging.model.ObservableString PresenterNewPas1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                return true;
                    }
        }
        return false;
    }
    /**
     * Bit 0x8 feeds both the btnEnable read and the btnSubmit.setEnabled step in executeBindings.
     */
    private boolean onChangePresenterBtnEnable(android.databinding.ObservableBoolean PresenterBtnEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                return true;
                    }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 42 is accepted and goes to setPresenter; any other id returns false,
        // telling the caller the variable is not part of this layout.
        switch (variableId) {
            case 42:
                setPresenter((com.lorrinex.staging.ui.account.password.presenter.ModifyPasswordPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops other pending bits, which loses nothing because
                // 0x20 is in every mask and so reruns every step.
                mDirtyFlags = 0x20L;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True from construction until executeBindings clears the flags, and again after
                // any setter call or observable change.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    public void setPresenter(com.lorrinex.staging.ui.account.password.presenter.ModifyPasswordPresenter Presenter) {
        // The 0x10 bit set under the lock makes executeBindings reread all four presenter fields,
        // since 0x10 is in each of their masks.
        this.mPresenter = Presenter;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a change that arrives while the views are
            // being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrinex.staging.model.ObservableString newPresenterNewPas2 = null;
        android.databinding.ObservableBoolean newPresenterBtnEnable = null;
        com.lorrinex.staging.model.ObservableString newPresenterOldPas = null;
        boolean presenterBtnEnableGet = false;
        com.lorrinex.staging.ui.account.password.presenter.ModifyPasswordPresenter presenter = mPresenter;
        com.lorrinex.staging.model.ObservableString newPresenterNewPas1 = null;

        // 0x3f is the union of all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 covers newPas2, presenter and full invalidation. Example: setPresenter sets
            // 0x10, and 0x10 & 0x31 is 0x10, so newPas2 is reread; an oldPas change alone sets
            // 0x2, and 0x2 & 0x31 is 0, so this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                if (presenter != null) {
                    // read presenter.newPas2
                    newPresenterNewPas2 = presenter.newPas2;
                }
                // Swaps whatever observable sat under local id 0 for the current one, or for null
                // when there is no presenter, so later edits to newPas2 arrive through
                // onFieldChange case 0.
                updateRegistration(0, newPresenterNewPas2);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (presenter != null) {
                    // read presenter.oldPas
                    newPresenterOldPas = presenter.oldPas;
                }
                updateRegistration(1, newPresenterOldPas);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (presenter != null) {
                    // read presenter.newPas1
                    newPresenterNewPas1 = presenter.newPas1;
                }
                updateRegistration(2, newPresenterNewPas1);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (presenter != null) {
                    // read presenter.btnEnable
                    newPresenterBtnEnable = presenter.btnEnable;
                }
                updateRegistration(3, newPresenterBtnEnable);

                // With no presenter or no btnEnable, presenterBtnEnableGet stays false and
                // btnSubmit is disabled.
                if (newPresenterBtnEnable != null) {
                    // read presenter.btnEnable.get()
                    presenterBtnEnableGet = newPresenterBtnEnable.get();
                }
            }
        }
        // Each view step tests the same mask as the read that fills its local, so a local still at
        // its null or false default is written only when its read block also ran.
        if ((dirtyFlags & 0x38L) != 0) {
            this.btnSubmit.setEnabled(presenterBtnEnableGet);
        }
        // Listeners are attached only on a full invalidation; they read mPresenter at click time,
        // so a new presenter needs no re-wiring.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnSubmit.setOnClickListener(mCallback3);
            this.ivTogglePass1.setOnClickListener(mCallback1);
            this.ivTogglePass2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // mboundView1 shows oldPas, etNewPassword shows newPas1 and etConfirmPassword shows newPas2.
            // Each uses the mask of its own field.
            com.lorrinex.staging.util.BindingAdapters.bindText(this.mboundView1, newPresenterOldPas);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.bindText(this.etNewPassword, newPresenterNewPas1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.bindText(this.etConfirmPassword, newPresenterNewPas2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        switch (callbackId) {
            case 1: {
                // localize variables for thread safety
                com.lorrinex.staging.ui.account.password.presenter.ModifyPasswordPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                // A click before setPresenter, or after it is set to null, is dropped.
                if (presenterJavaLangObjectNull) {
                    presenter.togglePassMethod();
                }
                break;
            }
            // Callback 2 from ivTogglePass2 calls the same togglePassMethod as callback 1.
            case 2: {
                // localize variables for thread safety
                com.lorrinex.staging.ui.account.password.presenter.ModifyPasswordPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.togglePassMethod();
                }
                break;
            }
            // Callback 3 comes from btnSubmit and calls modifyPas.
            case 3: {
                // localize variables for thread safety
                com.lorrinex.staging.ui.account.password.presenter.ModifyPasswordPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.modifyPas();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Wraps an already inflated root only if its tag equals "layout/act_alter_pwd_0"; any other
     * tag, null included, ends in a RuntimeException that names the tag.
     */
    public static ActAlterPwdBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
            // check the view tag
            if ("layout/act_alter_pwd_0".equals(view.getTag())) {
                return new ActAlterPwdBinding(bindingComponent, view);
            }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /* flag mapping
        flag 0 (0x1L): presenter.newPas2
        flag 1 (0x2L): presenter.oldPas
        flag 2 (0x4L): presenter.newPas1
        flag 3 (0x8L): presenter.btnEnable
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
