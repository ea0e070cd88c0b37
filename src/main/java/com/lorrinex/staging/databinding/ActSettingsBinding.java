/*
 * Binds a settings screen with two buttons to a viewModel variable (id 34). There are no observed
 * fields, so executeBindings does only one thing: on full invalidation it attaches the two click
 * callbacks. Each click reads mViewModel at that moment and calls toModifyPasPage or logout, or
 * does nothing when no view model is set.
 */
package com.lorrinex.staging.databinding;

import android.view.View;

public class ActSettingsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private com.lorrinex.staging.ui.settings.SettingViewModel mViewModel;
    public final android.widget.TextView modifyPasswordButton;
    public final android.widget.TextView logoutButton;
    private long mDirtyFlags = -1L;

    public ActSettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so onFieldChange never has a case to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modifyPasswordButton = (android.widget.TextView) bindings[1];
        this.modifyPasswordButton.setTag(null);
        this.logoutButton = (android.widget.TextView) bindings[2];
        this.logoutButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    // binds an already inflated view, which must carry this layout's tag
    public static ActSettingsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSettingsBinding(bindingComponent, view);
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setViewModel((com.lorrinex.staging.ui.settings.SettingViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit any update block tests, so it refreshes everything this binding sets.
            mDirtyFlags = 0x2L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is observed, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    public void setViewModel(com.lorrinex.staging.ui.settings.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only 0x2, so a new view model changes no view; the click
            // handler finds it through mViewModel when a button is pressed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrinex.staging.ui.settings.SettingViewModel viewModel = mViewModel;

        // Click listeners are attached only on full invalidation, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x2L) != 0) {

            this.modifyPasswordButton.setOnClickListener(mCallback7);
            this.logoutButton.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
        com.lorrinex.staging.ui.settings.SettingViewModel viewModel;
        // viewModel != null
        boolean presentViewModelJavaLangObjectNull;
        // Each case reads mViewModel when the click happens and does nothing when it is null.
        switch(sourceId) {
            case 2: {

                viewModel = mViewModel;


                presentViewModelJavaLangObjectNull = (viewModel) != (null);
                if (presentViewModelJavaLangObjectNull) {

                    viewModel.toModifyPasPage();
                }
                break;
            }
            case 1: {

                viewModel = mViewModel;


                presentViewModelJavaLangObjectNull = (viewModel) != (null);
                if (presentViewModelJavaLangObjectNull) {

                    viewModel.logout();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
