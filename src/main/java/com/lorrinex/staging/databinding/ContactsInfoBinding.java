/*
 * Binds the contacts-info screen. Two included picker layouts are held as child bindings, and the
 * view model's btnEnable observable decides whether the save button is enabled. Tapping save calls
 * save on the view model when one is set. Each binding pass first updates this layout's own views
 * from the dirty bits and then runs both pickers' bindings. invalidateAll and hasPendingBindings
 * reach into the pickers as well.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.basicInfo.ContactsInfoViewModel;

public class ContactsInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(1, new String[]{"layout_contacts_info_picker", "layout_contacts_info_picker"}, new int[]{3, 4}, new int[]{R.layout.layout_contacts_info_picker, R.layout.layout_contacts_info_picker});
        (sViewsWithIds = new SparseIntArray()).put(R.id.ib_tv_tip_info, 5);
    }

    public final ContactsInfoPickerBinding firstPicker;
    public final ContactsInfoPickerBinding secondPicker;
    public final TextView tipText;
    public final TextView saveButton;
    private final View.OnClickListener saveClickListener;
    /**
     * Bit layout: 1 first picker, 2 second picker, 4 btnEnable, 8 view model, 0x10 full
     * invalidate.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private ContactsInfoViewModel viewModel;

    public ContactsInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots, local ids 0 to 2, matching the cases of onFieldChange.
        super(bindingComponent, root, 3);
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        final Object[] bindings = mapBindings(bindingComponent, root, 6, ContactsInfoBinding.sIncludes, ContactsInfoBinding.sViewsWithIds);
        // firstPicker comes from slot 4 and secondPicker from slot 3. setContainedBinding ties
        // each child's rebind requests to this binding.
        this.firstPicker = (ContactsInfoPickerBinding) bindings[4];
        this.setContainedBinding(this.firstPicker);
        this.secondPicker = (ContactsInfoPickerBinding) bindings[3];
        this.setContainedBinding(this.secondPicker);
        this.tipText = (TextView) bindings[5];
        this.saveButton = (TextView) bindings[2];
        this.saveButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        this.saveClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    public static ContactsInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_contacts_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsInfoBinding(bindingComponent, view);
    }

    private boolean onChangeBtnEnable(final ObservableBoolean btnEnable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeFirstPicker(final ContactsInfoPickerBinding firstPicker, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeSecondPicker(final ContactsInfoPickerBinding secondPicker, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // A tap with no view model set does nothing. The source id is not read because save is the
        // only listener.
        final ContactsInfoViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.save();
        }
    }

    public void setViewModel(ContactsInfoViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 8 makes the next pass re-read btnEnable from the new view model and register it
        // again.
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeFirstPicker((ContactsInfoPickerBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeSecondPicker((ContactsInfoPickerBinding) object, fieldId);
            }
            case 2: {
                return this.onChangeBtnEnable((ObservableBoolean) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableBoolean btnEnable = null;
        final ContactsInfoViewModel viewModel = this.viewModel;
        boolean enabled = false;
        // 0x1C joins the btnEnable bit 4, the view-model bit 8 and the full-invalidate bit 0x10.
        // Example: a btnEnable change sets 4, and 4 & 0x1C is non-zero, so the flag is read again
        // and the button is enabled or disabled. The picker bits 1 and 2 never reach this branch.
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            if (viewModel != null) {
                btnEnable = viewModel.btnEnable;
            }
            this.updateRegistration(2, btnEnable);
            if (btnEnable != null) {
                enabled = btnEnable.get();
            }
            else {
                // With no view model or no observable, the save button stays disabled.
                enabled = false;
            }
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            this.saveButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // The listener never changes, so it is attached only on a full invalidate.
            this.saveButton.setOnClickListener(this.saveClickListener);
        }
        // The children run after this layout's own views, second picker first, whether or not any
        // of this binding's bits were set.
        executeBindingsOn(this.secondPicker);
        executeBindingsOn(this.firstPicker);
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setViewModel((ContactsInfoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidating the pickers as well means a full refresh does not leave them stale.
            this.dirtyFlags = 16L;
        }
        this.secondPicker.invalidateAll();
        this.firstPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either picker also counts, so a caller waiting on this binding also
            // waits on its children.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondPicker.hasPendingBindings() || this.firstPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
