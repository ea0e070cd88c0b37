/*
 * Binds a small menu layout, holding an edit button and a save button, to a CommonLoanerViewModel
 * and an AbstractContainerActivity. Setters and observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, then updates only the views
 * whose bits are set. The view model's editMode flag decides which button is visible, and clicks
 * are routed through numbered callbacks to the view model, with the activity handed to the save
 * action. The bits are 1 for an editMode change, 2 for a new or changed view model, 4 for a new
 * activity and 8 for a full refresh.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.loanApply.CommonLoanerViewModel;

public class CommonLoanerMenuBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener editClickListener;
    private final View.OnClickListener saveClickListener;
    private final FrameLayout editButton;
    private final FrameLayout frameContainer;
    private final TextView saveButton;
    private long mDirtyFlags;
    private CommonLoanerViewModel mViewModel;
    private AbstractContainerActivity mActivity;

    public CommonLoanerMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding can watch: slot 0 for editMode and
        // slot 1 for the view model, matching the ids in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        // Collects the three tagged views into an array: index 0 is the root FrameLayout, 1 the
        // edit button and 2 the save button. Their tags are cleared afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.editButton = ((FrameLayout) bindings[1]);
        this.saveButton = ((TextView) bindings[2]);
        this.saveButton.setTag(null);
        this.frameContainer = ((FrameLayout) bindings[0]);
        this.frameContainer.setTag(null);
        this.editButton.setTag(null);
        setRootTag(root);
        // Each listener carries an id that comes back as the flag in _internalCallbackOnClick, so
        // these ids must match the switch cases there.
        this.saveClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.editClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 with the full-refresh bit and schedules the first
        // executeBindings.
        invalidateAll();

    }

    /**
     * Returns false for any id other than 4 or 34, telling the caller that the variable does not
     * belong to this binding.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setActivity((AbstractContainerActivity) variable);
                break;
            case 34:
                setViewModel((CommonLoanerViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 8 remains; in executeBindings bit 8 attaches
            // the click listeners and, through mask 11, also recomputes visibility.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEditModeChanged(((ObservableBoolean) object), fieldId);
            case 1:
                return onViewModelChanged(((CommonLoanerViewModel) object), fieldId);
        }
        return false;
    }

    private boolean onEditModeChanged(ObservableBoolean editMode, int fieldId) {
        // Only field id 0 marks the binding dirty; any other property id is ignored and reported
        // as no change, and the view model handler below follows the same rule.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;

        }
        return false;
    }

    private boolean onViewModelChanged(CommonLoanerViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;

        }
        return false;
    }

    // Click callback: 1 is the edit button, 2 is the save button.
    @Override
    public final void _internalCallbackOnClick(int flag, View view) {
        // A null view model makes either click a no-op. The save click passes whatever mActivity
        // holds at click time, which is null if setActivity was never called.
        switch (flag) {
            case 1: {

                CommonLoanerViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.changeToEditMode();
                }
                break;
            }
            case 2: {

                CommonLoanerViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    AbstractContainerActivity activity = mActivity;


                    viewModel.saveCommonBorrower(activity);
                }
                break;
            }
        }
    }

    public static CommonLoanerMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag does not name this layout, before any view
        // is looked up.
        if (!"layout/layout_common_loaner_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonLoanerMenuBinding(bindingComponent, view);
    }

    public void setActivity(AbstractContainerActivity Activity) {

        // Bit 4 is in neither mask 11 nor mask 8, so setting the activity changes no view; the
        // activity is only read when save is clicked.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(CommonLoanerViewModel ViewModel) {
        // Registers the new view model in slot 1 so its notifications reach onViewModelChanged,
        // replacing any earlier registration; bit 2 then forces editMode to be read again from the
        // new model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean editMode = null;
        boolean editModeGet = false;
        AbstractContainerActivity activity = mActivity;
        int editButtonVisibility = 0;
        CommonLoanerViewModel viewModel = mViewModel;
        int saveButtonVisibility = 0;
        // Mask 11 is bits 1, 2 and 8: an editMode change, a new or changed view model, or a full
        // refresh.
        if ((dirtyFlags & 11) != 0) {


            if (viewModel != null) {


                editMode = viewModel.editMode;
            }
            // Re-registers slot 0 on the current editMode. With a null view model this passes
            // null, which drops the watch and leaves editModeGet false, so the edit button is
            // shown and the save button hidden.
            updateRegistration(0, editMode);


            if (editMode != null) {


                editModeGet = editMode.get();
            }
            if ((dirtyFlags & 11) != 0) {
                if (editModeGet) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 11) != 0) {
                if (editModeGet) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }


            // In edit mode only the save button is shown, otherwise only the edit button.
            editButtonVisibility = editModeGet ? android.view.View.GONE : android.view.View.VISIBLE;
            saveButtonVisibility = editModeGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bit 8 is only set by invalidateAll, so listeners are attached on the first pass and on
        // later full refreshes, not on every change.
        if ((dirtyFlags & 8) != 0) {


            this.editButton.setOnClickListener(editClickListener);
            this.saveButton.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 11) != 0) {


            // Both buttons are set under the same mask, so their visibilities always change
            // together.
            this.editButton.setVisibility(editButtonVisibility);
            this.saveButton.setVisibility(saveButtonVisibility);
        }

    }
}
