/*
 * Binds a contact entry block to a ContactsPickerViewModel, where a switch button toggles between
 * a picker row and two input rows for name and phone. The binding watches four observables of the
 * view model in slots 0 to 3: editIcon, contactsPhone, editModel and contactsName. Each change
 * sets its own bit in mDirtyFlags and requests a rebind. executeBindings takes the bits, re-reads
 * only the observables whose own bit or a shared bit is set, and updates the matching views. The
 * bits are 1 for editIcon, 2 for contactsPhone, 4 for editModel, 8 for contactsName, 0x10 for a
 * new view model and 0x20 for a full refresh.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.basicInfo.ContactsPickerViewModel;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.ClearEditText;

public class ContactsInfoPickerBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression take slots 7 to 9, after the root at 0
        // and the six bound views at 1 to 6; the constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contacts_title, 7);
        sViewsWithIds.put(R.id.ui_tv_item_name, 8);
        sViewsWithIds.put(R.id.ui_tv_item_value, 9);
    }

    public final TextView titleText;
    public final ImageButton editSwitchButton;
    public final LinearLayout editModeLayoutA;
    public final LinearLayout editModeLayoutB;
    public final ClearEditText nameInput;
    public final ClearEditText phoneInput;
    public final LinearLayout pickContactsLayout;
    public final ImageView itemIconView;
    public final TextView itemValueView;
    private final View.OnClickListener editSwitchListener;
    private final View.OnClickListener pickContactsListener;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    private ContactsPickerViewModel mViewModel;

    public ContactsInfoPickerBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, one for each view model field watched in executeBindings.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        // Ten views in total: root 0, switch button 1, picker row 2, first edit row 3, name input
        // 4, second edit row 5, phone input 6, and the three id-only views 7 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.titleText = ((TextView) bindings[7]);
        this.editSwitchButton = ((ImageButton) bindings[1]);
        this.editSwitchButton.setTag(null);
        this.pickContactsLayout = ((LinearLayout) bindings[2]);
        this.pickContactsLayout.setTag(null);
        this.editModeLayoutA = ((LinearLayout) bindings[3]);
        this.editModeLayoutA.setTag(null);
        this.editModeLayoutB = ((LinearLayout) bindings[5]);
        this.editModeLayoutB.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.phoneInput = ((ClearEditText) bindings[6]);
        this.phoneInput.setTag(null);
        this.nameInput = ((ClearEditText) bindings[4]);
        this.nameInput.setTag(null);
        this.itemIconView = ((ImageView) bindings[8]);
        this.itemValueView = ((TextView) bindings[9]);
        setRootTag(root);
        // Listener ids 1 and 2 come back as the flag in _internalCallbackOnClick and must match
        // its cases.
        this.editSwitchListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.pickContactsListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();

    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 34 is accepted; any other id returns false and leaves the binding unchanged.
        switch (variableId) {
            case 34:
                setViewModel((ContactsPickerViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves just bit 0x20, which every mask in executeBindings includes, so a full
            // refresh recomputes all views and attaches the click listeners.
            mDirtyFlags = 0x20;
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
        // Slot numbers follow the registration order in executeBindings: 0 editIcon, 1
        // contactsPhone, 2 editModel, 3 contactsName. A mismatch here would cast the wrong
        // observable.
        switch (localFieldId) {
            case 0:
                return onEditIconChanged(((ObservableInt) object), fieldId);
            case 1:
                return onContactsPhoneChanged(((ObservableString) object), fieldId);
            case 2:
                return onEditModelChanged(((ObservableBoolean) object), fieldId);
            case 3:
                return onContactsNameChanged(((ObservableString) object), fieldId);
        }
        return false;
    }

    private boolean onEditModelChanged(ObservableBoolean editModel, int fieldId) {
        // Only field id 0 counts as a change, and the same holds for the three handlers below,
        // each of which sets its own bit.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;

        }
        return false;
    }

    private boolean onEditIconChanged(ObservableInt editIcon, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;

        }
        return false;
    }

    private boolean onContactsPhoneChanged(ObservableString contactsPhone, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;

        }
        return false;
    }

    private boolean onContactsNameChanged(ObservableString contactsName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;

        }
        return false;
    }

    // Click callback: 1 is the edit switch, 2 is the contacts picker.
    @Override
    public final void _internalCallbackOnClick(int flag, View view) {
        // A click with no view model does nothing. Each action is looked up on mViewModel at click
        // time, so a later setViewModel takes effect without re-attaching the listeners.
        switch (flag) {
            case 1: {

                ContactsPickerViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.clickEditSwitch();
                }
                break;
            }
            case 2: {

                ContactsPickerViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.pickContacts();
                }
                break;
            }
        }
    }

    public static ContactsInfoPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag does not name this layout, before any view
        // is mapped.
        if (!"layout/layout_contacts_info_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsInfoPickerBinding(bindingComponent, view);
    }

    /**
     * Records the model and sets bit 0x10 without registering a listener on the model object
     * itself. Changes therefore reach the views only through the four observable fields, which
     * executeBindings re-registers.
     */
    public void setViewModel(ContactsPickerViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change during the update sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pickContactsVisibility = 0;
        int editModeVisibility = 0;
        int viewModelEditIconGet = 0;
        ContactsPickerViewModel viewModel = mViewModel;
        ObservableString viewModelContactsPhone = null;
        ObservableString viewModelContactsName = null;
        boolean viewModelEditModelGet = false;
        ObservableBoolean viewModelEditModel = null;
        ObservableInt viewModelEditIcon = null;
        // 0x3f is the union of all six bits; the inner blocks narrow it per observable, each mask
        // being that observable's own bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3f) != 0) {
            // Mask 0x31 covers an editIcon change, a new view model or a full refresh. With a null
            // view model the slot is unregistered and the icon value stays 0.
            if ((dirtyFlags & 0x31) != 0) {


                if (viewModel != null) {


                    viewModelEditIcon = viewModel.editIcon;
                }
                updateRegistration(0, viewModelEditIcon);


                if (viewModelEditIcon != null) {


                    viewModelEditIconGet = viewModelEditIcon.get();
                }
            }
            if ((dirtyFlags & 0x32) != 0) {


                if (viewModel != null) {


                    viewModelContactsPhone = viewModel.contactsPhone;
                }
                // This registers the observable without reading its value; bindText later receives
                // the ObservableString itself, which is null when there is no view model.
                updateRegistration(1, viewModelContactsPhone);
            }
            if ((dirtyFlags & 0x34) != 0) {


                if (viewModel != null) {


                    viewModelEditModel = viewModel.editModel;
                }
                // With a null view model, editModel is null and its value stays false, so the
                // picker row ends up VISIBLE and both input rows GONE.
                updateRegistration(2, viewModelEditModel);


                if (viewModelEditModel != null) {


                    viewModelEditModelGet = viewModelEditModel.get();
                }
                if ((dirtyFlags & 0x34) != 0) {
                    if (viewModelEditModelGet) {
                        dirtyFlags |= 0x80;
                    } else {
                        dirtyFlags |= 0x40;
                    }
                }
                if ((dirtyFlags & 0x34) != 0) {
                    if (viewModelEditModelGet) {
                        dirtyFlags |= 0x200;
                    } else {
                        dirtyFlags |= 0x100;
                    }
                }


                // In edit mode the input rows are shown and the picker row is hidden.
                pickContactsVisibility = viewModelEditModelGet ? android.view.View.GONE : android.view.View.VISIBLE;
                editModeVisibility = viewModelEditModelGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x38) != 0) {


                if (viewModel != null) {


                    viewModelContactsName = viewModel.contactsName;
                }
                updateRegistration(3, viewModelContactsName);
            }
        }
        // Bit 0x20 comes only from invalidateAll, so listeners are attached on the first pass and
        // on full refreshes.
        if ((dirtyFlags & 0x20) != 0) {


            this.editSwitchButton.setOnClickListener(editSwitchListener);
            this.pickContactsLayout.setOnClickListener(pickContactsListener);
        }
        if ((dirtyFlags & 0x31) != 0) {


            // Passes the int read from editIcon, or 0 when there is none, to
            // BindingAdapters.setImageResource.
            BindingAdapters.setImageResource(this.editSwitchButton, viewModelEditIconGet);
        }
        if ((dirtyFlags & 0x34) != 0) {


            // Both edit rows take the same visibility value, so they appear and disappear
            // together.
            this.pickContactsLayout.setVisibility(pickContactsVisibility);
            this.editModeLayoutA.setVisibility(editModeVisibility);
            this.editModeLayoutB.setVisibility(editModeVisibility);
        }
        // Phone and name are updated separately under masks 0x32 and 0x38, so a change to one
        // field does not rewrite the other input.
        if ((dirtyFlags & 0x32) != 0) {


            BindingAdapters.bindText(this.phoneInput, viewModelContactsPhone);
        }
        if ((dirtyFlags & 0x38) != 0) {


            BindingAdapters.bindText(this.nameInput, viewModelContactsName);
        }

    }
}
