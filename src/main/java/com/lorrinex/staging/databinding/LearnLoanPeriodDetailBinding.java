/*
 * Binds a panel of loan period figures to a PlanSelectorView.PlanSelectorViewModel. Seven
 * ObservableString fields of the view model each drive one text view, and two of those views are
 * also hidden while their text is empty. setViewModel and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings registers each ObservableString under its own local field
 * id, so a later change arrives in onFieldChange and sets that field's bit. The next pass then
 * takes and clears the flags under the lock and rewrites only the views whose masks match. The
 * close button is exposed by id but given no data.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.MiddleLineTextView;
import com.lorrinex.staging.widget.PlanSelectorView;

public class LearnLoanPeriodDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.close to slot 8, so mapBindings puts that view at bindings[8]; slots 0 to 7 are
     * filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 8);
    }

    public final ImageView closeButton;
    private final FrameLayout containerLayout;
    private final TextView sellerPayPeriodView;
    private final MiddleLineTextView lowPayPeriodView;
    private final TextView lowPayRealPeriodView;
    private final MiddleLineTextView highPayPeriodView;
    private final TextView realHighPayPeriodView;
    public final TextView realTotalPayPeriodView;
    public final MiddleLineTextView totalPayPeriodView;
    private PlanSelectorView.PlanSelectorViewModel viewModel;
    /**
     * Bits 0x1 to 0x40 mark the seven observed fields in local field id order (0x1 lowPayPeriod,
     * 0x2 lowPayRealPeriod, 0x4 realTotalPayPeriod, 0x8 totalPayPeriod, 0x10 sellerPayPeriod, 0x20
     * highPayPeriod, 0x40 realHighPayPeriod), 0x80 a new view model and 0x100 a full invalidation;
     * the -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LearnLoanPeriodDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of local field ids, 0 to 6, shared by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 7);
        // 9 slots: the root at 0, the seven bound views at 1 to 7 and the close button at 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[8];
        this.containerLayout = (FrameLayout) bindings[0];
        // The binding tags only serve to locate views during mapBindings, so each is cleared once
        // the reference is held.
        this.containerLayout.setTag(null);
        this.sellerPayPeriodView = (TextView) bindings[1];
        this.sellerPayPeriodView.setTag(null);
        this.lowPayPeriodView = (MiddleLineTextView) bindings[2];
        this.lowPayPeriodView.setTag(null);
        this.lowPayRealPeriodView = (TextView) bindings[3];
        this.lowPayRealPeriodView.setTag(null);
        this.highPayPeriodView = (MiddleLineTextView) bindings[4];
        this.highPayPeriodView.setTag(null);
        this.realHighPayPeriodView = (TextView) bindings[5];
        this.realHighPayPeriodView.setTag(null);
        this.realTotalPayPeriodView = (TextView) bindings[7];
        this.realTotalPayPeriodView.setTag(null);
        this.totalPayPeriodView = (MiddleLineTextView) bindings[6];
        this.totalPayPeriodView.setTag(null);
        // invalidateAll sets only 0x100, which every mask in executeBindings includes, so the
        // first pass binds every view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    public static LearnLoanPeriodDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // check if it is correct view
        if (!"layout/layout_learn_loan_period_detail_0".equals(view.getTag())) {
            // Reached when the root tag shows the view was not inflated from this layout.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LearnLoanPeriodDetailBinding(bindingComponent, view);
    }

    /**
     * Each of the seven onChange methods reacts only to field id 0 by setting its own bit; any
     * other id returns false, so no rebind is requested for it.
     */
    private boolean onChangeLowPayPeriod(ObservableString LowPayPeriod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLowPayRealPeriod(ObservableString LowPayRealPeriod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRealTotalPayPeriod(ObservableString RealTotalPayPeriod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTotalPayPeriod(ObservableString TotalPayPeriod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSellerPayPeriod(ObservableString SellerPayPeriod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHighPayPeriod(ObservableString HighPayPeriod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeRealHighPayPeriod(ObservableString RealHighPayPeriod, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The view model itself is not registered as an observable; only its fields are, from
     * executeBindings. 0x80 is part of every field mask, so a new view model makes all seven
     * fields be reread and re-registered.
     */
    public void setViewModel(PlanSelectorView.PlanSelectorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80;
        }
        // 34 is the same variable id that setVariable accepts.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: for example slot 3 routes to
        // onChangeTotalPayPeriod and sets 0x8, and an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLowPayPeriod((ObservableString) object, fieldId);
            case 1:
                return onChangeLowPayRealPeriod((ObservableString) object, fieldId);
            case 2:
                return onChangeRealTotalPayPeriod((ObservableString) object, fieldId);
            case 3:
                return onChangeTotalPayPeriod((ObservableString) object, fieldId);
            case 4:
                return onChangeSellerPayPeriod((ObservableString) object, fieldId);
            case 5:
                return onChangeHighPayPeriod((ObservableString) object, fieldId);
            case 6:
                return onChangeRealHighPayPeriod((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHighPayPeriodModelIsTextEmptyViewGoneViewVisible = 0;
        boolean viewModelHighPayPeriodModelIsTextEmpty = false;
        int viewModelLowPayPeriodModelIsTextEmptyViewGoneViewVisible = 0;
        ObservableString lowPayPeriod = null;
        ObservableString sellerPayPeriod = null;
        ObservableString realTotalPayPeriod = null;
        ObservableString totalPayPeriod = null;
        ObservableString highPayPeriod = null;
        boolean viewModelLowPayPeriodModelIsTextEmpty = false;
        ObservableString realHighPayPeriod = null;
        ObservableString lowPayRealPeriod = null;
        PlanSelectorView.PlanSelectorViewModel viewModel = this.viewModel;

        // 0x1ff covers all nine flag bits; each inner mask is 0x180 (new view model or
        // invalidation) plus one field bit. Example: a change of only highPayPeriod leaves 0x20,
        // which matches 0x1a0 alone, so only highPayPeriodView is rewritten.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    lowPayPeriod = viewModel.lowPayPeriod;
                }
                // Registering on every matching pass keeps slot 0 listening to whichever
                // ObservableString the current view model holds.
                updateRegistration(0, lowPayPeriod);

                // A null field counts as not empty, so its view stays VISIBLE and bindText
                // receives null.
                viewModelLowPayPeriodModelIsTextEmpty = (lowPayPeriod != null) ? lowPayPeriod.isTextEmpty() : false;
                // These branch bits go into the local copy only, after mDirtyFlags was already
                // cleared, so they never reach hasPendingBindings.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelLowPayPeriodModelIsTextEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // hidden while the text is empty

                viewModelLowPayPeriodModelIsTextEmptyViewGoneViewVisible = ((viewModelLowPayPeriodModelIsTextEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Fields without an emptiness check are read and registered the same way; their views
            // only receive text.
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    lowPayRealPeriod = viewModel.lowPayRealPeriod;
                }
                updateRegistration(1, lowPayRealPeriod);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    realTotalPayPeriod = viewModel.realTotalPayPeriod;
                }
                updateRegistration(2, realTotalPayPeriod);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    totalPayPeriod = viewModel.totalPayPeriod;
                }
                updateRegistration(3, totalPayPeriod);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    sellerPayPeriod = viewModel.sellerPayPeriod;
                }
                updateRegistration(4, sellerPayPeriod);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    highPayPeriod = viewModel.highPayPeriod;
                }
                updateRegistration(5, highPayPeriod);

                viewModelHighPayPeriodModelIsTextEmpty = (highPayPeriod != null) ? highPayPeriod.isTextEmpty() : false;
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelHighPayPeriodModelIsTextEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // hidden while the text is empty

                viewModelHighPayPeriodModelIsTextEmptyViewGoneViewVisible = ((viewModelHighPayPeriodModelIsTextEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    realHighPayPeriod = viewModel.realHighPayPeriod;
                }
                updateRegistration(6, realHighPayPeriod);
            }
        }
        // Each write mask repeats the read mask above, so a local left null because its branch was
        // skipped is never written to a view.
        if ((dirtyFlags & 0x190L) != 0) {

            BindingAdapters.bindText(this.sellerPayPeriodView, sellerPayPeriod);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Visibility and text come from the same snapshot, so an empty value hides the view in
            // the same pass that updates its text.
            this.lowPayPeriodView.setVisibility(viewModelLowPayPeriodModelIsTextEmptyViewGoneViewVisible);
            BindingAdapters.bindText(this.lowPayPeriodView, lowPayPeriod);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            BindingAdapters.bindText(this.lowPayRealPeriodView, lowPayRealPeriod);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.highPayPeriodView.setVisibility(viewModelHighPayPeriodModelIsTextEmptyViewGoneViewVisible);
            BindingAdapters.bindText(this.highPayPeriodView, highPayPeriod);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            BindingAdapters.bindText(this.realHighPayPeriodView, realHighPayPeriod);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            BindingAdapters.bindText(this.realTotalPayPeriodView, realTotalPayPeriod);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            BindingAdapters.bindText(this.totalPayPeriodView, totalPayPeriod);
        }
    }

    /**
     * Returns false for any id other than 34, telling the caller the variable does not belong to
     * this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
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
        synchronized (this) {
            // Assigns exactly 0x100, dropping any pending field bits; 0x100 alone already matches
            // every mask in executeBindings.
            mDirtyFlags = 0x100;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
