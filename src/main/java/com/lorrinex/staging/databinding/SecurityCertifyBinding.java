/*
 * Binds a bank-card security check screen to a ChangeCardSecurityCertifyPresenter. The presenter's
 * name string and actionEnable flag are observed, text watchers on the ID number and code inputs
 * forward edits to it, and the send-code and certify clicks call it. setPresenter marks bit 0x4;
 * executeBindings then re-registers the two observables in slots 0 and 1 and points the watchers
 * at the presenter. Changes inside the name or the flag set their own bits, so a later pass
 * updates only the matching view.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.bankCard.changeCard.presenter.ChangeCardSecurityCertifyPresenter;
import com.lorrinex.staging.util.BindingAdapters;

public class SecurityCertifyBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText codeInput;
    private CodeTextWatcher codeWatcher;
    public final TextView headerLabel;
    public final EditText idNumInput;
    private IdNumTextWatcher idNumWatcher;
    public final TextView idCardLabel;
    public final TextView idCodeLabel;
    public final TextView nameView;
    private final View.OnClickListener sendCodeClickListener;
    private final View.OnClickListener certifyClickListener;
    private final LinearLayout rootLayout;
    public final TextView msgCodeButton;
    private ChangeCardSecurityCertifyPresenter presenter;
    public final TextView certifyButton;
    // 0x1: name changed, 0x2: actionEnable changed, 0x4: presenter set, 0x8: rebind everything
    private long dirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.textView3, 6);
        // These three labels are exposed through ids mapped to slots 6 to 8 and get no bound
        // values.
        SecurityCertifyBinding.sViewsWithIds.put(R.id.tv_id_card, 7);
        SecurityCertifyBinding.sViewsWithIds.put(R.id.tv_id_code, 8);
    }

    public SecurityCertifyBinding(final DataBindingComponent bindingComponent, final View view) {
        // Two observable slots: 0 for the presenter's name and 1 for its actionEnable flag; these
        // indexes match onFieldChange.
        super(bindingComponent, view, 2);
        this.dirtyFlags = -1L;
        final Object[] objects = mapBindings(bindingComponent, view, 9, SecurityCertifyBinding.sIncludes, SecurityCertifyBinding.sViewsWithIds);
        this.msgCodeButton = (TextView) objects[4];
        this.msgCodeButton.setTag((Object) null);
        this.idNumInput = (EditText) objects[2];
        this.idNumInput.setTag((Object) null);
        this.codeInput = (EditText) objects[3];
        this.codeInput.setTag((Object) null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.headerLabel = (TextView) objects[6];
        this.certifyButton = (TextView) objects[5];
        this.certifyButton.setTag((Object) null);
        this.idCardLabel = (TextView) objects[7];
        this.idCodeLabel = (TextView) objects[8];
        this.nameView = (TextView) objects[1];
        this.nameView.setTag((Object) null);
        this.setRootTag(view);
        // The ids 1 and 2 let _internalCallbackOnClick route the send-code and certify clicks.
        this.sendCodeClickListener = new OnClickListener(this, 1);
        this.certifyClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    public static SecurityCertifyBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_security_certify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SecurityCertifyBinding(bindingComponent, view);
    }

    private boolean onActionEnableChanged(final ObservableBoolean obj, final int n) {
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

    private boolean onNameChanged(final ObservableString obj, final int n) {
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
                final ChangeCardSecurityCertifyPresenter presenter = this.presenter;
                if (presenter != null) {
                    b = true;
                }
                if (b) {
                    presenter.onClickMsgCode();
                    break;
                }
                break;
            }
            case 2: {
                final ChangeCardSecurityCertifyPresenter presenter2 = this.presenter;
                if (presenter2 != null) {
                    b = true;
                }
                if (b) {
                    presenter2.onClickCertify();
                    break;
                }
                break;
            }
        }
    }

    /**
     * The presenter itself is not observed; bit 0x4 only makes the next pass re-read its name, its
     * flag and the watchers.
     */
    public void setPresenter(final ChangeCardSecurityCertifyPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onNameChanged((ObservableString) o, n2);
            }
            case 1: {
                return this.onActionEnableChanged((ObservableBoolean) o, n2);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        IdNumTextWatcher idNumTextWatcher = null;
        CodeTextWatcher codeTextWatcher = null;
        ObservableString name = null;
        boolean actionEnable2 = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChangeCardSecurityCertifyPresenter presenter = this.presenter;
        // Example: flags 0x2 (flag changed only) fail 0xC and 0xD but pass 0xE, so the watchers
        // and name stay as they are and only the certify button's enabled state is refreshed.
        if ((dirtyFlags & 0xF) != 0x0L) {
            // The watcher objects are created once and reused, and withPresenter points them at
            // the current presenter; with no presenter this block is skipped, both locals stay
            // null and the inputs get null callbacks below.
            if ((dirtyFlags & 0xC) != 0x0L && presenter != null) {
                IdNumTextWatcher idNumTextWatcher2;
                if (this.idNumWatcher == null) {
                    idNumTextWatcher2 = new IdNumTextWatcher();
                    this.idNumWatcher = idNumTextWatcher2;
                }
                else {
                    idNumTextWatcher2 = this.idNumWatcher;
                }
                idNumTextWatcher = idNumTextWatcher2.withPresenter(presenter);
                CodeTextWatcher codeTextWatcher2;
                if (this.codeWatcher == null) {
                    codeTextWatcher2 = new CodeTextWatcher();
                    this.codeWatcher = codeTextWatcher2;
                }
                else {
                    codeTextWatcher2 = this.codeWatcher;
                }
                codeTextWatcher = codeTextWatcher2.withPresenter(presenter);
            }
            if ((dirtyFlags & 0xD) != 0x0L) {
                if (presenter != null) {
                    name = presenter.getName();
                }
                // Re-registered on each name or presenter pass, so slot 0 follows the
                // ObservableString the presenter currently returns, or null when there is no
                // presenter.
                this.updateRegistration(0, name);
            }
            if ((dirtyFlags & 0xE) != 0x0L) {
                ObservableBoolean actionEnable = null;
                if (presenter != null) {
                    actionEnable = presenter.actionEnable;
                }
                this.updateRegistration(1, actionEnable);
                // A missing presenter or flag object leaves the certify button disabled.
                actionEnable2 = false;
                if (actionEnable != null) {
                    actionEnable2 = actionEnable.get();
                }
            }
        }
        // Click listeners are set only on a full rebind; they read the presenter at click time, so
        // a later setPresenter needs no new listener.
        if ((dirtyFlags & 0x8) != 0x0L) {
            this.msgCodeButton.setOnClickListener(this.sendCodeClickListener);
            this.certifyButton.setOnClickListener(this.certifyClickListener);
        }
        if ((dirtyFlags & 0xC) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.idNumInput, (TextViewBindingAdapter.BeforeTextChanged) null, idNumTextWatcher, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged) null, codeTextWatcher, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0xE) != 0x0L) {
            this.certifyButton.setEnabled(actionEnable2);
        }
        if ((dirtyFlags & 0xD) != 0x0L) {
            BindingAdapters.bindObservableText(this.nameView, name);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((ChangeCardSecurityCertifyPresenter) variable);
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
     * Forwards each ID-number edit to the presenter; it is handed to the input only after
     * withPresenter received a non-null presenter.
     */
    public static class IdNumTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ChangeCardSecurityCertifyPresenter presenter;

        public IdNumTextWatcher withPresenter(final ChangeCardSecurityCertifyPresenter presenter) {
            this.presenter = presenter;
            // Returning null for a null presenter makes the caller pass no callback, rather than
            // one that would call into a missing presenter.
            return (presenter == null) ? null : this;
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            this.presenter.onIdNumChanged(charSequence, n, n2, n3);
        }
    }

    /**
     * Works like IdNumTextWatcher but forwards verification-code edits to onCodeChanged.
     */
    public static class CodeTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ChangeCardSecurityCertifyPresenter presenter;

        public CodeTextWatcher withPresenter(final ChangeCardSecurityCertifyPresenter presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            this.presenter.onCodeChanged(charSequence, n, n2, n3);
        }
    }

}
