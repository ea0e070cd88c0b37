/*
 * Holds the views of a loan seek bar layout and keeps two text views in step with two observable
 * strings taken from a LoanSeekBar view model. A call to setSeekBar, or a change reported by
 * either observable, sets a bit in dirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock, re-registers listeners on the observables the set bits
 * cover, and pushes their text through BindingAdapters.setTextValue. The circular seek bar is only
 * looked up and exposed to callers; it is never bound.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.CircularSeekBar;
import com.lorrinex.staging.widget.LoanSeekBar;

public class LoanSeekBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns; the circular seek bar is found
     * by its id and lands in slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private LoanSeekBar viewModel;
    /**
     * Starts with every bit set, and invalidateAll in the constructor then replaces it with 8. Bit
     * 1 is the max-count observable, 2 the current-selection observable, 4 a replaced view model
     * and 8 a full rebind.
     */
    private long dirtyFlags = -1;
    public final CircularSeekBar circularSeekBar;
    private final FrameLayout rootLayout;
    private final TextView curSelectedText;
    private final TextView maxLoanCountText;

    static {
        sViewsWithIds.put(R.id.CircularSeekBar, 3);
    }

    public LoanSeekBarBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two listener slots, 0 and 1, which are the indexes that
        // updateRegistration uses in executeBindings.
        super(bindingComponent, root, 2);
        Object[] views = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.circularSeekBar = (CircularSeekBar) views[3];
        this.rootLayout = (FrameLayout) views[0];
        // bind has already read this tag to check the layout, and it is cleared once the views are
        // mapped.
        this.rootLayout.setTag(null);
        this.curSelectedText = (TextView) views[1];
        this.curSelectedText.setTag(null);
        this.maxLoanCountText = (TextView) views[2];
        this.maxLoanCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LoanSeekBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view inflated from any other layout fails
        // here with a RuntimeException instead of a wrong cast later.
        if ("layout/layout_view_loan_seek_bar_0".equals(view.getTag())) {
            return new LoanSeekBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reached through onFieldChange for listener slot 0. Only field id 0 sets bit 1 and returns
     * true; any other id returns false and requests nothing.
     */
    private boolean onMaxLoanCountChanged(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule for slot 1, setting bit 2.
     */
    private boolean onCurSelectedLoanCountChanged(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    /**
     * The model is stored before bit 4 is set, so the rebind reads the new one. A null model is
     * accepted, and both texts are then fed null observables.
     */
    public void setSeekBar(LoanSeekBar viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMaxLoanCountChanged((ObservableString) object, fieldId);
            case 1:
                return onCurSelectedLoanCountChanged((ObservableString) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableString viewModelMaxLoanCount = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoanSeekBar viewModel = this.viewModel;
        ObservableString viewModelCurSelectedLoanCount = null;
        // Mask 15 matches any bit, 13 matches bits 1, 4 and 8, and 14 matches bits 2, 4 and 8. For
        // example, a change on the current-selection observable alone leaves 2, so only the second
        // branch runs and the max-count text is left as it is.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                viewModelMaxLoanCount = viewModel != null ? viewModel.getMaxLoanCountBinding() : null;
                // Moves slot 0's listener onto the observable just read, or clears it when that is
                // null, so later edits of this string reach onMaxLoanCountChanged.
                updateRegistration(0, viewModelMaxLoanCount);
            }
            if ((dirtyFlags & 14) != 0) {
                viewModelCurSelectedLoanCount = viewModel != null ? viewModel.getCurSelectedLoanCountBinding() : null;
                updateRegistration(1, viewModelCurSelectedLoanCount);
            }
        }
        if ((dirtyFlags & 14) != 0) {
            BindingAdapters.setTextValue(this.curSelectedText, viewModelCurSelectedLoanCount);
        }
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.setTextValue(this.maxLoanCountText, viewModelMaxLoanCount);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 47 is accepted, and it is the same id that setSeekBar passes to
            // notifyPropertyChanged.
            case 47:
                setSeekBar((LoanSeekBar) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone is enough, because every mask in executeBindings includes it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some bit has been set that executeBindings has not yet taken.
            return this.dirtyFlags != 0;
        }
    }
}
