/*
 * Keeps five views of a result screen in step with a HuoTiResultViewModel: an icon, a status line,
 * a tip line and a button whose text and clicks go through the view model. Each observable field
 * of the view model owns one bit of mDirtyFlags (0x1 status text, 0x2 button text, 0x4 tip text,
 * 0x8 icon). setViewModel sets 0x10 and invalidateAll sets 0x20. Change callbacks and setters only
 * set bits and request a rebind. executeBindings later takes and clears the bits under the lock
 * and updates only the views whose bits are set, and a button click calls next() on the bound view
 * model.
 */
package com.lorrinex.staging.databinding;

import android.databinding.ObservableInt;
import android.view.View;

/**
 * Acts as the listener behind btnClickListener, so clicks on btnView arrive in
 * _internalCallbackOnClick.
 */
public class ActivityHuoTiResultBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView statusIconView;
    private final android.widget.TextView statusTextView;
    private final android.widget.TextView statusTipView;
    private final android.widget.TextView btnView;
    private com.lorrinex.staging.ui.huoti.HuoTiResultViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20, and each
     * executeBindings pass resets it to 0.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener btnClickListener;

    public ActivityHuoTiResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 reserves observable slots 0 to 3, the same values onFieldChange receives as
        // localFieldId.
        super(bindingComponent, root, 4);
        // Fills 5 entries, indexes 0 to 4, each cast to one of the view fields below; the tag on
        // each is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIconView = (android.widget.ImageView) bindings[1];
        this.statusIconView.setTag(null);
        this.statusTextView = (android.widget.TextView) bindings[2];
        this.statusTextView.setTag(null);
        this.statusTipView = (android.widget.TextView) bindings[3];
        this.statusTipView.setTag(null);
        this.btnView = (android.widget.TextView) bindings[4];
        this.btnView.setTag(null);
        setRootTag(root);
        // listeners
        btnClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets 0x20 so the first executeBindings fills every text, the icon and the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit, including the initial 0x20, still waits for executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for id 34; a value that is not a HuoTiResultViewModel fails the cast with
     * a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 34 is the id of the viewModel property
            case 34:
                setViewModel((com.lorrinex.staging.ui.huoti.HuoTiResultViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; no bits are lost because every mask tested in
            // executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public static ActivityHuoTiResultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root that does not carry this layout's tag throws a RuntimeException naming the tag
        // found, instead of being cast into the wrong views.
        if (!"layout/activity_huo_ti_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHuoTiResultBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 status text,
        // 1 button text, 2 tip text, 3 icon. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatusText((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 1:
                return onChangeViewModelBtnText((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 2:
                return onChangeViewModelStatusTipText((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 3:
                return onChangeViewModelStatusIcon((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(com.lorrinex.staging.model.ObservableString ViewModelStatusText, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets the bit; any other property id
        // returns false and sets nothing. The three handlers below follow the same rule.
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
    private boolean onChangeViewModelBtnText(com.lorrinex.staging.model.ObservableString ViewModelBtnText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusTipText(com.lorrinex.staging.model.ObservableString ViewModelStatusTipText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusIcon(ObservableInt ViewModelStatusIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorrinex.staging.ui.huoti.HuoTiResultViewModel viewModel = this.viewModel;



        // With no view model bound, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.next();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.lorrinex.staging.ui.huoti.HuoTiResultViewModel.statusText
        com.lorrinex.staging.model.ObservableString viewModelStatusText = null;
        // field com.lorrinex.staging.ui.huoti.HuoTiResultViewModel.btnText
        com.lorrinex.staging.model.ObservableString viewModelBtnText = null;
        // field com.lorrinex.staging.ui.huoti.HuoTiResultViewModel.statusTipText
        com.lorrinex.staging.model.ObservableString viewModelStatusTipText = null;
        // field com.lorrinex.staging.ui.huoti.HuoTiResultViewModel.statusIcon
        ObservableInt viewModelStatusIcon = null;
        // viewModel
        com.lorrinex.staging.ui.huoti.HuoTiResultViewModel viewModel = this.viewModel;
        // viewModel.statusIcon.get(), or 0 without a statusIcon
        int viewModelStatusIconInt3 = 0;

        // 0x3f covers all six bits. Each inner mask is the field's own bit plus 0x10 and 0x20, so
        // a new view model or a full invalidation re-reads every field. Example: a status text
        // change alone gives 0x1, which matches 0x31 but not 0x32, 0x34 or 0x38, so only
        // statusTextView is refreshed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelStatusText = viewModel.statusText;
                }
                // Points slot 0 at the current statusText object, which is null when there is no
                // view model, so later changes to it arrive as localFieldId 0.
                updateRegistration(0, viewModelStatusText);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelBtnText = viewModel.btnText;
                }
                updateRegistration(1, viewModelBtnText);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelStatusTipText = viewModel.statusTipText;
                }
                updateRegistration(2, viewModelStatusTipText);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelStatusIcon = viewModel.statusIcon;
                }
                updateRegistration(3, viewModelStatusIcon);
                // Without a view model or icon field the value stays 0, and 0 is what
                // setImageResource receives.
                if (viewModelStatusIcon != null) {
                    // read viewModel.statusIcon.get()
                    viewModelStatusIconInt3 = viewModelStatusIcon.get();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setImageResource(this.statusIconView, viewModelStatusIconInt3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setText(this.statusTextView, viewModelStatusText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setText(this.statusTipView, viewModelStatusTipText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on full invalidation. The callback reads this.viewModel at click time,
            // so a later setViewModel needs no new listener.
            this.btnView.setOnClickListener(this.btnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setText(this.btnView, viewModelBtnText);
        }
    }

    public void setViewModel(com.lorrinex.staging.ui.huoti.HuoTiResultViewModel viewModel) {
        // The view model itself is never registered as an observable here, so only this setter
        // marks bit 0x10. A change notification from the view model object does not.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports property 34 as changed to this binding's listeners, then schedules
        // executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
