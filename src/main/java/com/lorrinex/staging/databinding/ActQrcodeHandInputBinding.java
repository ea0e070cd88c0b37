/*
 * Binds a three-view input screen (an edit field, a submit button and their root) to one presenter
 * variable. executeBindings connects the edit field's editor-action and text-change events to the
 * presenter through two small adapter objects that are reused across passes. It also copies
 * presenter.nextEnable into the submit button's enabled state. nextEnable is observed in local
 * field 0, so when it flips only the button's enabled state is updated, and the listeners stay in
 * place. Clicks on the submit button go through the click handler to presenter.checkValue.
 */
package com.lorrinex.staging.databinding;

import android.view.View;
import android.widget.TextView;

public class ActQrcodeHandInputBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both are null because all three slots are views that carry binding expressions; none is
        // found only by id and nothing is included.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final com.lorrinex.staging.widget.ClearEditText inputEdit;
    private final android.view.View.OnClickListener mCallback1;
    private com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter mPresenter;
    public final TextView submitButton;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created on first use and then only pointed at the current presenter, so a presenter change
     * does not allocate new adapters.
     */
    private HandInputEditorActionListener editorActionListener;
    private HandInputTextWatcher textWatcher;
    private long mDirtyFlags = -1L;

    public ActQrcodeHandInputBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field: the presenter's nextEnable.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.inputEdit = (com.lorrinex.staging.widget.ClearEditText) bindings[1];
        this.inputEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (TextView) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    // binds an already inflated view, which must carry this layout's tag
    public static ActQrcodeHandInputBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_qrcode_hand_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActQrcodeHandInputBinding(bindingComponent, view);
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every update block in executeBindings tests a mask containing 0x4 (0x7, 0x4 and
            // 0x6), so this single bit refreshes all views.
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
     * For example, when nextEnable changes the flags become 0x1: the 0x7 blocks re-read the value
     * and call setEnabled, and the 0x6 blocks are skipped, so the edit field's listeners are left
     * as they were.
     */
    private boolean onChangePresenterNextEnable(android.databinding.ObservableBoolean PresenterNextEnable, int fieldId) {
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
                return onChangePresenterNextEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public void setPresenter(com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter Presenter) {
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
        HandInputEditorActionListener presenterOnEditorAction = null;
        HandInputTextWatcher presenterOnTextChanged = null;
        boolean presenterNextEnableGet = false;
        android.databinding.ObservableBoolean presenterNextEnable = null;
        com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter presenter = mPresenter;

        if ((dirtyFlags & 0x7L) != 0) {
            // Adapters are only pointed at a new presenter when the presenter was set or
            // everything was invalidated, not when only nextEnable changed.
            if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
                    // presenter::onEditorAction
                    presenterOnEditorAction = (((editorActionListener == null) ? (editorActionListener = new HandInputEditorActionListener()) : editorActionListener).setPresenter(presenter));
                    // presenter::onTextChanged
                    presenterOnTextChanged = (((textWatcher == null) ? (textWatcher = new HandInputTextWatcher()) : textWatcher).setPresenter(presenter));
            }

                if (presenter != null) {
                    // read presenter.nextEnable
                    presenterNextEnable = presenter.nextEnable;
                }
                // Runs on every pass through this block, so a new presenter moves the listener to
                // its own nextEnable; with no presenter the old registration is just removed.
                updateRegistration(0, presenterNextEnable);


                // A missing presenter or missing nextEnable leaves the value false, so the submit
                // button is disabled.
                if (presenterNextEnable != null) {
                    // read presenter.nextEnable.get()
                    presenterNextEnableGet = presenterNextEnable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.submitButton.setEnabled(presenterNextEnableGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.submitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null presenter both adapters stay null, so the editor-action listener is
            // cleared and the text watcher gets no OnTextChanged callback.
            this.inputEdit.setOnEditorActionListener(presenterOnEditorAction);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit,(android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, presenterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)null);
        }
    }

    /**
     * setPresenter returns null for a null presenter, so the caller installs nothing rather than
     * an adapter that would fail when called; the result of onEditorAction is passed back
     * unchanged, so the presenter decides whether the action was handled.
     */
    public static class HandInputEditorActionListener implements android.widget.TextView.OnEditorActionListener{
        private com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter value;
        public HandInputEditorActionListener setPresenter(com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) { 
            return this.value.onEditorAction(arg0, arg1, arg2); 
        }
    }
    /**
     * Passes the text and the start, before and count values of each change straight to the
     * presenter's onTextChanged; like the editor-action adapter, it returns null from setPresenter
     * when there is no presenter.
     */
    public static class HandInputTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter value;
        public HandInputTextWatcher setPresenter(com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) { 
            this.value.onTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {

        // The presenter is read when the click happens, so a presenter set after the listener was
        // attached is still used; with no presenter the click does nothing.
        com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.checkValue();
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter.nextEnable
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
