/*
 * Binds the education form to an EducationActViewModel. The education label and the school input
 * follow two observable strings from the view model, and the submit button follows the view
 * model's isValid result. The view model is itself observed, so its property changes dirty the
 * matching bits. Two listeners with source ids 1 and 2 route taps on the education row and on the
 * submit button to the view model's education and save methods.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.basicInfo.education.EducationActViewModel;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.ClearEditText;

public class EducationBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id and there are no includes. All five views fill slots 0 to 4
        // of the mapped array.
        sViewsWithIds = null;
    }

    private final View.OnClickListener educationClickListener;
    private final View.OnClickListener saveClickListener;
    private final ClearEditText schoolEdit;
    private final TextView submitButton;
    private final TextView educationText;
    /**
     * Bit layout: 1 education name, 2 view model, 4 school name, 8 view-model property 58, 0x10
     * full invalidate.
     */
    private long dirtyFlags;
    private final LinearLayout infoLayout;
    private final LinearLayout educationRow;
    private EducationActViewModel viewModel;

    public EducationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        final Object[] bindings = mapBindings(bindingComponent, root, 5, EducationBinding.sIncludes, EducationBinding.sViewsWithIds);
        this.infoLayout = (LinearLayout) bindings[0];
        this.infoLayout.setTag(null);
        this.educationRow = (LinearLayout) bindings[1];
        this.educationRow.setTag(null);
        this.educationText = (TextView) bindings[2];
        this.educationText.setTag(null);
        this.schoolEdit = (ClearEditText) bindings[3];
        this.schoolEdit.setTag(null);
        this.submitButton = (TextView) bindings[4];
        this.submitButton.setTag(null);
        this.setRootTag(root);
        // Source id 1 belongs to the education row and id 2 to the submit button.
        // _internalCallbackOnClick switches on these ids.
        this.educationClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.saveClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.invalidateAll();
    }

    public static EducationBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_education_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EducationBinding(bindingComponent, view);
    }

    private boolean onChangeEducationName(final ObservableString educationName, final int fieldId) {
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

    /**
     * Property id 0 means the whole view model changed. It marks bit 2, which re-reads both
     * strings and the validity. Property 58 marks only bit 8, which re-reads the validity alone.
     */
    private boolean onChangeViewModel(final EducationActViewModel viewModel, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 58: {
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

    private boolean onChangeSchoolName(final ObservableString schoolName, final int fieldId) {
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

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Either branch does nothing when no view model is set, and any other source id is
        // ignored.
        switch (sourceId) {
            case 2: {
                final EducationActViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.save();
                    break;
                }
                break;
            }
            case 1: {
                final EducationActViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.education();
                    break;
                }
                break;
            }
        }
    }

    public void setViewModel(EducationActViewModel viewModel) {
        // Registering at slot 1 routes later view-model property changes to onChangeViewModel.
        // Passing null removes the old registration.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeEducationName((ObservableString) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModel((EducationActViewModel) object, fieldId);
            }
            case 2: {
                return this.onChangeSchoolName((ObservableString) object, fieldId);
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
        ObservableString educationName = null;
        final EducationActViewModel viewModel = this.viewModel;
        boolean valid = false;
        ObservableString schoolName = null;
        // 0x1F covers all five bits, so this block runs for any pending change. Each inner mask
        // picks the bits that feed one value.
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            // 0x13 joins education name 1, view model 2 and full invalidate 0x10.
            if ((dirtyFlags & 0x13L) != 0x0L) {
                if (viewModel != null) {
                    educationName = viewModel.getEducationName();
                }
                this.updateRegistration(0, educationName);
            }
            // 0x1A joins view model 2, the property-58 bit 8 and full invalidate 0x10. With no
            // view model, valid stays false and the submit button is disabled.
            if ((dirtyFlags & 0x1AL) != 0x0L && viewModel != null) {
                valid = viewModel.isValid();
            }
            // Example: a school-name edit sets bit 4. 4 & 0x16 is non-zero, while 4 & 0x13 and 4 &
            // 0x1A are zero, so only the school input is rebound.
            if ((dirtyFlags & 0x16L) != 0x0L) {
                if (viewModel != null) {
                    schoolName = viewModel.getSchoolName();
                }
                this.updateRegistration(2, schoolName);
            }
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.educationRow.setOnClickListener(this.educationClickListener);
            this.submitButton.setOnClickListener(this.saveClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0x0L) {
            BindingAdapters.bindText(this.educationText, educationName);
        }
        if ((dirtyFlags & 0x16L) != 0x0L) {
            BindingAdapters.bindText(this.schoolEdit, schoolName);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.submitButton.setEnabled(valid);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setViewModel((EducationActViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone satisfies every mask in executeBindings, including the listener branch
            // that no other bit reaches.
            this.dirtyFlags = 16L;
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
