/*
 * Connects the set-login-password screen's views to a SetLoginPwdPresenter. The constructor takes
 * seven views from the inflated root, creates three click listeners that all route into
 * _internalCallbackOnClick, and starts a full rebind. Setting the presenter, or a change in one of
 * its three observed fields (newPas2, newPas1, btnEnable), ORs a bit into dirtyFlags: 0x1 newPas2,
 * 0x2 newPas1, 0x4 btnEnable, 0x8 presenter and 0x10 everything. executeBindings takes those bits
 * and clears them under the lock. It then re-reads only the presenter fields whose masks match and
 * pushes text, the enabled state and the listeners to the views.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.account.password.presenter.SetLoginPwdPresenter;

public class ActivitySetLoginPwdBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the account view is found by its id, at index 6. The constructor fills indices 0 to 5
     * from the layout's own binding tags and clears those tags with setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.account, 6);
    }

    public final android.widget.TextView accountText;
    public final android.widget.TextView submitButton;
    public final android.widget.ImageView newPasswordToggle;
    public final android.widget.ImageView confirmPasswordToggle;
    public final android.widget.EditText newPasswordEdit;
    public final android.widget.EditText confirmPasswordEdit;
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View.OnClickListener onSubmitClickListener;
    private final android.view.View.OnClickListener onToggleNewPasswordClickListener;
    private final android.view.View.OnClickListener onToggleConfirmPasswordClickListener;

    private SetLoginPwdPresenter presenter;

    // pending change bits; -1 marks every binding dirty
    private long dirtyFlags = -1;

    public ActivitySetLoginPwdBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed slots. It matches the ids 0 to 2 that updateRegistration
        // uses and that onFieldChange switches on.
        super(bindingComponent, root, 3);
        // The array has seven slots, and each index is cast below to a fixed widget type, so a
        // layout whose views differ fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.accountText = (android.widget.TextView) bindings[6];
        this.submitButton = (android.widget.TextView) bindings[5];
        this.submitButton.setTag(null);
        this.newPasswordToggle = (android.widget.ImageView) bindings[2];
        this.newPasswordToggle.setTag(null);
        this.confirmPasswordToggle = (android.widget.ImageView) bindings[4];
        this.confirmPasswordToggle.setTag(null);
        this.newPasswordEdit = (android.widget.EditText) bindings[1];
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit = (android.widget.EditText) bindings[3];
        this.confirmPasswordEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.onSubmitClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Ids 1, 2 and 3 match the cases in _internalCallbackOnClick(int, View). 3 calls modifyPas, and 1 and 2 both call
        // togglePassMethod.
        this.onToggleNewPasswordClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.onToggleConfirmPasswordClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The first pass runs with only 0x10 set, and that bit is the only one that attaches the
        // three listeners.
        invalidateAll();
    }

    public static ActivitySetLoginPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including a null tag, fails equals() and throws, so only a view inflated
        // from this layout can be bound.
        if ("layout/activity_set_login_pwd_0".equals(view.getTag())) {
            return new ActivitySetLoginPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters and change handlers write under, so the answer
            // reflects every bit already ORed in.
            return dirtyFlags != 0;
        }
    }

    /**
     * Only id 42 is accepted and goes to setPresenter; any other id returns false and changes
     * nothing. A value that is not a SetLoginPwdPresenter throws a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((SetLoginPwdPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only 0x10, replacing the -1 from the field. 0x10 lies in every mask executeBindings() tests (0x19,
     * 0x1a, 0x1c, 0x10), so this pass still rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public void setPresenter(SetLoginPwdPresenter presenter) {
        // The bit 0x8 lies in all three field masks (0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are all
        // nonzero). A new presenter therefore makes the next pass re-read and re-register newPas2,
        // newPas1 and btnEnable from it.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is newPas2,
        // 1 is newPas1 and 2 is btnEnable. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNewPas2((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 1 :
                return onChangeNewPas1((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 2 :
                return onChangeBtnEnable((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNewPas2(com.lorrinex.staging.model.ObservableString newPas2, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the field dirty. Any other id returns false and schedules
            // nothing.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNewPas1(com.lorrinex.staging.model.ObservableString newPas1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBtnEnable(android.databinding.ObservableBoolean btnEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean presenterBtnEnableGet = false;
        android.databinding.ObservableBoolean btnEnable = null;
        com.lorrinex.staging.model.ObservableString presenterNewPas2 = null;
        com.lorrinex.staging.model.ObservableString presenterNewPas1 = null;
        SetLoginPwdPresenter presenter = this.presenter;

        // 0x1f is the union of all five bits, so the reads below are skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1. Example: onChangeNewPas2 sets 0x1, so this block and the
            // confirmPasswordEdit update run, while the other fields and views are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read presenter.newPas2
                    presenterNewPas2 = (presenter != null) ? presenter.newPas2 : null;
                    // Points slot 0 at the current field, so that later changes to it reach
                    // onChangeNewPas2. With no presenter the slot is given null.
                    updateRegistration(0, presenterNewPas2);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read presenter.newPas1
                    presenterNewPas1 = (presenter != null) ? presenter.newPas1 : null;
                    updateRegistration(1, presenterNewPas1);
            }
            // 0x1c = 0x10 | 0x8 | 0x4. The same mask guards setEnabled below, so the read and the
            // write always happen in the same pass.
            if ((dirtyFlags & 0x1cL) != 0) {


                // read presenter.btnEnable
                btnEnable = (presenter != null) ? presenter.btnEnable : null;

                updateRegistration(2, btnEnable);


                // With no presenter or no btnEnable the value stays false, so the submit button
                // ends up disabled.
                if(btnEnable != null) {
                    // read presenter.btnEnable.get()
                    presenterBtnEnableGet = btnEnable.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.submitButton.setEnabled(presenterBtnEnableGet);
        }
        // The listeners are final and read this.presenter only when clicked, so a presenter change
        // (0x8) does not need to reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.submitButton.setOnClickListener(onSubmitClickListener);
            this.newPasswordToggle.setOnClickListener(onToggleNewPasswordClickListener);
            this.confirmPasswordToggle.setOnClickListener(onToggleConfirmPasswordClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The first edit shows newPas1 and the confirm edit shows newPas2. Without a
            // presenter, bindText receives null.
            com.lorrinex.staging.util.BindingAdapters.bindText(this.newPasswordEdit, presenterNewPas1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.lorrinex.staging.util.BindingAdapters.bindText(this.confirmPasswordEdit, presenterNewPas2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Each case reads this.presenter at click time, so a presenter set after the listeners
        // were attached is still used. While it is null the click does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                SetLoginPwdPresenter presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.togglePassMethod();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                SetLoginPwdPresenter presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.togglePassMethod();
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                SetLoginPwdPresenter presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.modifyPas();
                }
                break;
            }
        }
    }
}
