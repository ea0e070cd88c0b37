/*
 * Binds a plan selector window to a PlanSelectorViewModel. Eight observable strings feed eight
 * text views, two of which also hide themselves while their text is empty. Two click listeners
 * send taps on the root and on the confirm button back to the view model. A setter call or an
 * observable change sets a bit and requests a rebind. executeBindings then takes the bits under
 * the lock, re-reads and re-registers only the observables their bits select, and writes only the
 * matching views. The plans RecyclerView is found by id and left to callers.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.MiddleLineTextView;
import com.lorrinex.staging.widget.PlanSelectorView;

public class PlanSelectorBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private PlanSelectorView.PlanSelectorViewModel viewModel;
    // Bits 0x1-0x80: observable fields, 0x100: view model, 0x200: initial bind
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;
    private final TextView topSelectPlanText;
    private final TextView sellerPayText;
    private final MiddleLineTextView lowPayPeriodText;
    private final TextView lowPayRealText;
    private final MiddleLineTextView highPayPeriodText;
    private final TextView realHighPayText;
    private final MiddleLineTextView totalPayText;
    private final TextView realTotalPayText;
    private final TextView confirmButton;
    public final RecyclerView plansList;
    /**
     * Both listeners pass taps to _internalCallbackOnClick, with source id 1 for dismiss and 2 for
     * confirm.
     */
    private final View.OnClickListener dismissClickListener;
    private final View.OnClickListener confirmClickListener;

    static {
        sViewsWithIds.put(R.id.plans, 10);
    }

    public PlanSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // Eight listener slots, 0 to 7, one per observable string; the slot number also picks the
        // handler in onFieldChange.
        super(bindingComponent, root, 8);
        // Eleven slots: 0 is the root, 1 to 9 are the bound text views and 10 is the list, which
        // is found by its id.
        Object[] views = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) views[0];
        // bind has already checked this tag, and it is cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.topSelectPlanText = (TextView) views[1];
        this.topSelectPlanText.setTag(null);
        this.sellerPayText = (TextView) views[2];
        this.sellerPayText.setTag(null);
        this.lowPayPeriodText = (MiddleLineTextView) views[3];
        this.lowPayPeriodText.setTag(null);
        this.lowPayRealText = (TextView) views[4];
        this.lowPayRealText.setTag(null);
        this.highPayPeriodText = (MiddleLineTextView) views[5];
        this.highPayPeriodText.setTag(null);
        this.realHighPayText = (TextView) views[6];
        this.realHighPayText.setTag(null);
        this.totalPayText = (MiddleLineTextView) views[7];
        this.totalPayText.setTag(null);
        this.realTotalPayText = (TextView) views[8];
        this.realTotalPayText.setTag(null);
        this.confirmButton = (TextView) views[9];
        this.confirmButton.setTag(null);
        this.plansList = (RecyclerView) views[10];
        setRootTag(root);
        // The listeners are built before invalidateAll, whose rebind is the step that attaches
        // them to the views.
        this.dismissClickListener = new OnClickListener(this, 1);
        this.confirmClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static PlanSelectorBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/layout_plan_selector_window_0".equals(view.getTag())) {
            return new PlanSelectorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Handler for slot 0. Field id 0 sets bit 1; any other id returns false, so no rebind is
     * requested.
     */
    private boolean onLowPayPeriodChanged(ObservableString observable, int fieldId) {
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
     * Slot 1, bit 2; the handlers that follow repeat the pattern with bits 4, 8, 16, 32, 64 and
     * 128.
     */
    private boolean onLowPayRealPeriodChanged(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    private boolean onRealTotalPayPeriodChanged(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    private boolean onTopSelectPlanTextChanged(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    private boolean onTotalPayPeriodChanged(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 16;
                }
                return true;
        }
        return false;
    }

    private boolean onSellerPayPeriodChanged(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 32;
                }
                return true;
        }
        return false;
    }

    private boolean onHighPayPeriodChanged(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 64;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7 takes bit 128, the highest observable bit, inside the 0x3ff range that
     * executeBindings checks.
     */
    private boolean onRealHighPayPeriodChanged(ObservableString observable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 128;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // A null view model turns either tap into a no-op instead of throwing.
        boolean viewModelNotNull = false;
        PlanSelectorView.PlanSelectorViewModel viewModel;
        switch (sourceId) {
            case 1:
                // The model is read when the tap happens, so a model swapped in after the
                // listeners were attached still receives the call.
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    viewModel.dismiss();
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    viewModel.confirm();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Sets bit 0x100, which every observable mask includes, so all eight strings are re-read from
     * the new model on the next rebind.
     */
    public void setViewModel(PlanSelectorView.PlanSelectorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 is lowPayPeriod,
        // 1 lowPayRealPeriod, 2 realTotalPayPeriod, 3 topSelectPlanText, 4 totalPayPeriod, 5
        // sellerPayPeriod, 6 highPayPeriod and 7 realHighPayPeriod.
        switch (localFieldId) {
            case 0:
                return onLowPayPeriodChanged((ObservableString) object, fieldId);
            case 1:
                return onLowPayRealPeriodChanged((ObservableString) object, fieldId);
            case 2:
                return onRealTotalPayPeriodChanged((ObservableString) object, fieldId);
            case 3:
                return onTopSelectPlanTextChanged((ObservableString) object, fieldId);
            case 4:
                return onTotalPayPeriodChanged((ObservableString) object, fieldId);
            case 5:
                return onSellerPayPeriodChanged((ObservableString) object, fieldId);
            case 6:
                return onHighPayPeriodChanged((ObservableString) object, fieldId);
            case 7:
                return onRealHighPayPeriodChanged((ObservableString) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int lowPayPeriodTextVisibilityCast = 0;
        int highPayPeriodTextVisibilityCast = 0;
        ObservableString viewModelLowPayPeriod = null;
        ObservableString viewModelTopSelectPlanText = null;
        ObservableString viewModelHighPayPeriod = null;
        ObservableString viewModelRealHighPayPeriod = null;
        ObservableString viewModelLowPayRealPeriod = null;
        boolean javaLangBooleanViewModelLowPayPeriodTextEmpty = false;
        ObservableString viewModelTotalPayPeriod = null;
        ObservableString viewModelSellerPayPeriod = null;
        boolean javaLangBooleanViewModelHighPayPeriodTextEmpty = false;
        ObservableString viewModelRealTotalPayPeriod = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlanSelectorView.PlanSelectorViewModel viewModel = this.viewModel;
        // Each inner mask pairs one observable bit with 0x300, so a model swap or a full rebind
        // re-reads every string, while one observable's change re-reads only that string. For
        // example, a change on lowPayRealPeriod leaves 0x2, so only the 0x302 branch runs and the
        // 0x302 write below it.
        if ((0x3ffL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                viewModelLowPayPeriod = viewModel != null ? viewModel.lowPayPeriod : null;
                // Moves slot 0's listener to the observable just read, or drops it when the model
                // or field is null.
                updateRegistration(0, viewModelLowPayPeriod);
                // With a null observable the empty flag stays false, so the view is kept visible
                // and receives null text.
                if (viewModelLowPayPeriod != null) {
                    javaLangBooleanViewModelLowPayPeriodTextEmpty = viewModelLowPayPeriod.isTextEmpty();
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (javaLangBooleanViewModelLowPayPeriodTextEmpty) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE. For example, an empty low-pay period
                // string hides lowPayPeriodText, and a non-empty one shows it again.
                lowPayPeriodTextVisibilityCast = javaLangBooleanViewModelLowPayPeriodTextEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                viewModelLowPayRealPeriod = viewModel != null ? viewModel.lowPayRealPeriod : null;
                updateRegistration(1, viewModelLowPayRealPeriod);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                viewModelRealTotalPayPeriod = viewModel != null ? viewModel.realTotalPayPeriod : null;
                updateRegistration(2, viewModelRealTotalPayPeriod);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                viewModelTopSelectPlanText = viewModel != null ? viewModel.topSelectPlanText : null;
                updateRegistration(3, viewModelTopSelectPlanText);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                viewModelTotalPayPeriod = viewModel != null ? viewModel.totalPayPeriod : null;
                updateRegistration(4, viewModelTotalPayPeriod);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                viewModelSellerPayPeriod = viewModel != null ? viewModel.sellerPayPeriod : null;
                updateRegistration(5, viewModelSellerPayPeriod);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                viewModelHighPayPeriod = viewModel != null ? viewModel.highPayPeriod : null;
                updateRegistration(6, viewModelHighPayPeriod);
                if (viewModelHighPayPeriod != null) {
                    javaLangBooleanViewModelHighPayPeriodTextEmpty = viewModelHighPayPeriod.isTextEmpty();
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    if (javaLangBooleanViewModelHighPayPeriodTextEmpty) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                // Same rule for the high-pay period text.
                highPayPeriodTextVisibilityCast = javaLangBooleanViewModelHighPayPeriodTextEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                viewModelRealHighPayPeriod = viewModel != null ? viewModel.realHighPayPeriod : null;
                updateRegistration(7, viewModelRealHighPayPeriod);
            }
        }
        // The listeners are attached only on a full rebind, which the constructor's invalidateAll
        // requests. A later setViewModel does not reattach them, because they read the model at
        // tap time.
        if ((dirtyFlags & 0x200L) != 0) {
            this.rootLayout.setOnClickListener(this.dismissClickListener);
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            BindingAdapters.setTextValue(this.topSelectPlanText, viewModelTopSelectPlanText);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters.setTextValue(this.sellerPayText, viewModelSellerPayPeriod);
        }
        // Visibility and text are written under the same mask, so both come from the same read of
        // lowPayPeriod.
        if ((dirtyFlags & 0x301L) != 0) {
            this.lowPayPeriodText.setVisibility(lowPayPeriodTextVisibilityCast);
            BindingAdapters.setTextValue(this.lowPayPeriodText, viewModelLowPayPeriod);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            BindingAdapters.setTextValue(this.lowPayRealText, viewModelLowPayRealPeriod);
        }
        // Same pairing for the high-pay period text, using bit 0x40.
        if ((dirtyFlags & 0x340L) != 0) {
            this.highPayPeriodText.setVisibility(highPayPeriodTextVisibilityCast);
            BindingAdapters.setTextValue(this.highPayPeriodText, viewModelHighPayPeriod);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            BindingAdapters.setTextValue(this.realHighPayText, viewModelRealHighPayPeriod);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            BindingAdapters.setTextValue(this.totalPayText, viewModelTotalPayPeriod);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdapters.setTextValue(this.realTotalPayText, viewModelRealTotalPayPeriod);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 34 is accepted, and it is the same id that setViewModel passes to
            // notifyPropertyChanged.
            case 34:
                setViewModel((PlanSelectorView.PlanSelectorViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x200 alone triggers every branch in executeBindings, because each mask includes
            // it.
            this.dirtyFlags = 512;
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
