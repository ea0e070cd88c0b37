/*
 * Keeps the loaner-edit form in step with a CommonLoanerViewModel. The view model and each of its
 * observable fields (id card, phone, edit mode, relationship, name) own a local slot, and a change
 * in a slot sets one bit in dirtyFlags. executeBindings turns the collected bits into view
 * updates. The setters for the view model and the activity also set bits and request a rebind. The
 * edit-mode flag decides whether the three inputs accept focus and whether tapping the content row
 * opens the relationship selector, which is handed the stored activity.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.loanApply.CommonLoanerViewModel;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.CEditText;
import com.lorrinex.staging.widget.TopTitleBar;

public class CommonLoanerEditBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.top_title_bar, 6);
        CommonLoanerEditBinding.sViewsWithIds.put(R.id.ui_tv_item_name, 7);
    }

    public final TopTitleBar titleBar;
    public final TextView itemName;
    /**
     * Fires with source id 1 and forwards to _internalCallbackOnClick. It is attached to
     * contentLayout, not to relationShipText.
     */
    private final View.OnClickListener relationShipClickListener;
    private AbstractContainerActivity activity;
    /**
     * Bit layout: 1 id card, 2 phone, 4 edit mode, 8 view model, 0x10 relationship, 0x20 name,
     * 0x40 activity, 0x80 full invalidate.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final CEditText nameEdit;
    private final CEditText phoneEdit;
    private final EditText idCardEdit;
    public final TextView relationShipText;
    private CommonLoanerViewModel viewModel;

    public CommonLoanerEditBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots, local ids 0 to 5, one for each case of onFieldChange.
        super(bindingComponent, root, 6);
        // All bits stay set until invalidateAll below replaces them with the single
        // full-invalidate bit 0x80.
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        final Object[] bindings = mapBindings(bindingComponent, root, 8, CommonLoanerEditBinding.sIncludes, CommonLoanerEditBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping, so the layout's binding tags do not stay
        // on the views.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nameEdit = (CEditText) bindings[3];
        this.nameEdit.setTag(null);
        this.phoneEdit = (CEditText) bindings[4];
        this.phoneEdit.setTag(null);
        this.idCardEdit = (EditText) bindings[5];
        this.idCardEdit.setTag(null);
        this.titleBar = (TopTitleBar) bindings[6];
        this.itemName = (TextView) bindings[7];
        this.relationShipText = (TextView) bindings[2];
        this.relationShipText.setTag(null);
        setRootTag(root);
        this.relationShipClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static CommonLoanerEditBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_common_loaner_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonLoanerEditBinding(bindingComponent, view);
    }

    /**
     * Only property id 0, meaning the whole observable changed, marks the edit-mode bit. Any other
     * id is reported as unhandled. The other onChange methods below follow the same pattern, each
     * with its own bit.
     */
    private boolean onChangeEditMode(final ObservableBoolean editMode, final int fieldId) {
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

    private boolean onChangeIdCard(final ObservableString idCard, final int fieldId) {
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

    private boolean onChangeViewModel(final CommonLoanerViewModel viewModel, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangePhone(final ObservableString phone, final int fieldId) {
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

    private boolean onChangeRelationShip(final ObservableString relationShip, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeName(final ObservableString name, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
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
        // The view model and the activity are read into locals so the call uses one consistent
        // pair. A null activity is still passed on, while a null view model makes the tap do
        // nothing. The source id is not checked because only one listener is created.
        final CommonLoanerViewModel viewModel = this.viewModel;
        final AbstractContainerActivity activity = this.activity;
        if (viewModel != null) {
            viewModel.showRelationShipSelector(activity);
        }
    }

    public void setActivity(final AbstractContainerActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x40 is in none of the masks in executeBindings, so a new activity updates no
            // view. It only changes what the relationship tap passes on.
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(final CommonLoanerViewModel viewModel) {
        // Registering at slot 3 routes later property changes on the view model to
        // onChangeViewModel. Passing null drops the previous registration.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        // 34 is the variable id that setVariable routes here, so listeners on this binding learn
        // that the variable changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local ids follow the updateRegistration calls: 0 id card, 1 phone, 2 edit mode,
                // 3 view model, 4 relationship, 5 name.
                return this.onChangeIdCard((ObservableString) object, fieldId);
            }
            case 1: {
                return this.onChangePhone((ObservableString) object, fieldId);
            }
            case 2: {
                return this.onChangeEditMode((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModel((CommonLoanerViewModel) object, fieldId);
            }
            case 4: {
                return this.onChangeRelationShip((ObservableString) object, fieldId);
            }
            case 5: {
                return this.onChangeName((ObservableString) object, fieldId);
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
            // The flags are taken and zeroed under the lock, so a change flagged while the views
            // are being updated stays for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableString idCard = null;
        ObservableString phone = null;
        boolean editable = false;
        ObservableString relationShip = null;
        ObservableString name = null;
        final AbstractContainerActivity activity = this.activity;
        final CommonLoanerViewModel viewModel = this.viewModel;
        // 0xBF is every bit except the activity bit 0x40. Each inner mask joins one field's own
        // bit with the view-model bit 8 and the full-invalidate bit 0x80. A field is therefore
        // re-read when it changes, when its view model changes, or when everything is invalidated.
        if ((dirtyFlags & 0xBFL) != 0x0L) {
            if ((dirtyFlags & 0x89L) != 0x0L) {
                if (viewModel != null) {
                    idCard = viewModel.idCard;
                }
                // Re-registering at slot 0 moves the observer to the id card of the current view
                // model, or removes it when there is no view model.
                this.updateRegistration(0, idCard);
            }
            // Example: a phone edit sets bit 2. 2 & 0x8A is non-zero, so the phone is re-read and
            // rebound. 2 & 0x89, 2 & 0x8C, 2 & 0x98 and 2 & 0xA8 are all zero, so the other views
            // are left alone.
            if ((dirtyFlags & 0x8AL) != 0x0L) {
                if (viewModel != null) {
                    phone = viewModel.phone;
                }
                this.updateRegistration(1, phone);
            }
            if ((dirtyFlags & 0x8CL) != 0x0L) {
                ObservableBoolean editMode;
                if (viewModel != null) {
                    editMode = viewModel.editMode;
                } else {
                    editMode = null;
                }
                this.updateRegistration(2, editMode);
                if (editMode != null) {
                    editable = editMode.get();
                } else {
                    // With no view model or no edit-mode observable, the form falls back to
                    // read-only.
                    editable = false;
                }
            }
            if ((dirtyFlags & 0x98L) != 0x0L) {
                if (viewModel != null) {
                    relationShip = viewModel.relationShip;
                }
                this.updateRegistration(4, relationShip);
            }
            if ((dirtyFlags & 0xA8L) != 0x0L) {
                if (viewModel != null) {
                    name = viewModel.name;
                }
                this.updateRegistration(5, name);
            }
        }
        if ((0x8CL & dirtyFlags) != 0x0L) {
            // Attaches the tap listener and makes contentLayout clickable only while editable, so
            // the relationship selector opens only in edit mode.
            ViewBindingAdapter.setOnClick(this.contentLayout, this.relationShipClickListener, editable);
            // Each input gets the same four flags, so a read-only form takes no focus, shows no
            // cursor and ignores taps.
            this.nameEdit.setClickable(editable);
            this.nameEdit.setCursorVisible(editable);
            this.nameEdit.setFocusable(editable);
            this.nameEdit.setFocusableInTouchMode(editable);
            this.phoneEdit.setClickable(editable);
            this.phoneEdit.setCursorVisible(editable);
            this.phoneEdit.setFocusable(editable);
            this.phoneEdit.setFocusableInTouchMode(editable);
            this.idCardEdit.setClickable(editable);
            this.idCardEdit.setCursorVisible(editable);
            this.idCardEdit.setFocusable(editable);
            this.idCardEdit.setFocusableInTouchMode(editable);
        }
        if ((dirtyFlags & 0xA8L) != 0x0L) {
            // name is still null here when no view model is set, and bindText receives it that
            // way.
            BindingAdapters.bindText(this.nameEdit, name);
        }
        if ((dirtyFlags & 0x8AL) != 0x0L) {
            BindingAdapters.bindText(this.phoneEdit, phone);
        }
        if ((dirtyFlags & 0x89L) != 0x0L) {
            BindingAdapters.bindText(this.idCardEdit, idCard);
        }
        if ((dirtyFlags & 0x98L) != 0x0L) {
            BindingAdapters.bindText(this.relationShipText, relationShip);
        }
    }

    /**
     * Variable id 4 is the activity and 34 is the view model. Any other id returns false, so the
     * caller learns it was not accepted.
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
            // 0x80 alone selects every view-update branch in executeBindings, because each mask
            // includes it.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
