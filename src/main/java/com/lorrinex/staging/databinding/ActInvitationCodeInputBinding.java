/*
 * Connects the act_invitation_code_input layout to an InvitationCodePresenter. Edits in the code
 * field go to onInvitationCodeChanged, and a tap on the submit button calls save. setPresenter
 * records the change as bit 1 of dirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the object lock and applies only the work whose bits are set.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrinex.staging.ui.basicInfo.presenter.InvitationCodePresenter;
import com.lorrinex.staging.widget.ClearEditText;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class ActInvitationCodeInputBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final WhiteActiveStatusButton submitButton;
    private InvitationCodePresenter presenter;
    private final LinearLayout rootLayout;
    private InvitationCodeTextWatcher codeWatcher;
    private final ClearEditText codeEdit;
    private final View.OnClickListener submitClickListener;
    private long dirtyFlags = -1;

    public ActInvitationCodeInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped by binding index: 0 is the root layout, 1 the code field and 2
        // the submit button.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.submitButton = (WhiteActiveStatusButton) bindings[2];
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeEdit = (ClearEditText) bindings[1];
        this.codeEdit.setTag(null);
        setRootTag(root);
        // Clicks from this listener come back to _internalCallbackOnClick with source id 1, the
        // only id this binding creates.
        this.submitClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static ActInvitationCodeInputBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes bind throw rather than map views of a different
        // layout.
        if ("layout/act_invitation_code_input_0".equals(view.getTag())) {
            return new ActInvitationCodeInputBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The presenter is read once, so the null check and the call use the same instance. With
        // no presenter set, the tap is ignored.
        InvitationCodePresenter job = this.presenter;
        boolean jobPresenterI = job != null ? true : false;
        if (jobPresenterI) {
            job.save();
        }
    }

    public void setPresenter(InvitationCodePresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        InvitationCodeTextWatcher codeWatcher = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setter that runs during this pass sets fresh bits
            // and schedules another pass, so its change is not lost.
            this.dirtyFlags = 0;
        }
        InvitationCodePresenter presenter2 = this.presenter;
        // Mask 3 covers both a presenter change and the initial pass. The watcher is created once
        // and reused. With a null presenter, codeWatcher stays null.
        if ((dirtyFlags & 3) != 0 && presenter2 != null) {
            InvitationCodeTextWatcher codeWatcher2;
            if (this.codeWatcher == null) {
                codeWatcher2 = new InvitationCodeTextWatcher();
                this.codeWatcher = codeWatcher2;
            } else {
                codeWatcher2 = this.codeWatcher;
            }
            codeWatcher = codeWatcher2.setPresenter(presenter2);
        }
        // Only invalidateAll sets bit 2, so the click listener is attached in the first pass and
        // not again unless the whole binding is invalidated.
        if ((dirtyFlags & 2) != 0) {
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((dirtyFlags & 3) != 0) {
            // Passing a null watcher removes the one this adapter installed earlier, so clearing
            // the presenter also stops text callbacks.
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, codeWatcher, null, null);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((InvitationCodePresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it drops a pending bit 1. The presenter is still
            // reread, because mask 3 in executeBindings also matches bit 2.
            this.dirtyFlags = 2;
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

    public static class InvitationCodeTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private InvitationCodePresenter presenter;

        public InvitationCodeTextWatcher setPresenter(InvitationCodePresenter value) {
            this.presenter = value;
            // Returns this for a non-null presenter and null otherwise, so executeBindings
            // installs no watcher when the presenter is missing.
            return (value != null ? 1 : null) != null ? this : null;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // There is no null check here. executeBindings only calls setPresenter with a non-null
            // presenter before installing this watcher.
            this.presenter.onInvitationCodeChanged(text, start, before, count);
        }
    }
}
