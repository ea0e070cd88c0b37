/*
 * Binds a JDHCreditResultViewModel to a result screen of fifteen views: a status icon, seven text
 * lines, a countdown area, and next, reapply and pop buttons with a reapply container. Each of
 * fourteen observable slots (0 to 13, with the view model itself in slot 8) owns bit 1 << slot of
 * mDirtyFlags, and invalidateAll sets 0x4000. Change callbacks and setViewModel only set bits and
 * request a rebind. executeBindings snapshots and clears the bits, re-reads and re-registers the
 * affected fields, then updates only the views tied to those bits. Clicks come back through
 * _internalCallbackOnClick, which forwards them to next() or onClickPop().
 */
package com.lorrinex.staging.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.view.View;

/**
 * Serves as the callback for the three listener objects created in the constructor, which pass
 * source ids 1, 2 and 3.
 */
public class ActivityJdhCreditResultBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.LinearLayout rootLayout;
    /**
     * Public, like rootLayout. Its visibility follows reapplyVisibility together with
     * reapplyButton and popButton.
     */
    public final android.widget.LinearLayout reapplyContainer;
    private final android.widget.ImageView statusIconView;
    private final android.widget.TextView countDownView;
    private final android.widget.TextView nextButton;
    private final android.widget.TextView reapplyButton;
    private final android.widget.TextView popButton;
    private final android.widget.TextView statusTextView;
    private final android.widget.LinearLayout countDownContainer;
    private final android.widget.TextView titleTextView;
    private final android.widget.TextView secondTextView;
    private final android.widget.TextView thirdTextView;
    private final android.widget.TextView fourthTextView;
    private final android.widget.TextView fifthTextView;
    private final android.widget.TextView sixthTextView;
    /**
     * Read by executeBindings and, at click time, by _internalCallbackOnClick; null means fields
     * read as null/false and clicks are ignored.
     */
    private com.lorrinex.staging.ui.certify.JDHCreditResultViewModel viewModel;
    /**
     * -1 until the constructor's invalidateAll sets 0x4000. The bits above 0x4000 that
     * executeBindings ORs into its local copy are never stored here.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener reapplyClickListener;
    private final android.view.View.OnClickListener popClickListener;
    private final android.view.View.OnClickListener nextClickListener;

    public ActivityJdhCreditResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 observable slots, ids 0 to 13, matching the cases in onFieldChange; mapBindings then
        // fills 15 view entries, indexes 0 to 14.
        super(bindingComponent, root, 14);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.reapplyContainer = (android.widget.LinearLayout) bindings[13];
        this.reapplyContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIconView = (android.widget.ImageView) bindings[1];
        this.statusIconView.setTag(null);
        this.countDownView = (android.widget.TextView) bindings[10];
        this.countDownView.setTag(null);
        this.nextButton = (android.widget.TextView) bindings[11];
        this.nextButton.setTag(null);
        this.reapplyButton = (android.widget.TextView) bindings[12];
        this.reapplyButton.setTag(null);
        this.popButton = (android.widget.TextView) bindings[14];
        this.popButton.setTag(null);
        this.statusTextView = (android.widget.TextView) bindings[2];
        this.statusTextView.setTag(null);
        this.countDownContainer = (android.widget.LinearLayout) bindings[3];
        this.countDownContainer.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[4];
        this.titleTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[5];
        this.secondTextView.setTag(null);
        this.thirdTextView = (android.widget.TextView) bindings[6];
        this.thirdTextView.setTag(null);
        this.fourthTextView = (android.widget.TextView) bindings[7];
        this.fourthTextView.setTag(null);
        this.fifthTextView = (android.widget.TextView) bindings[8];
        this.fifthTextView.setTag(null);
        this.sixthTextView = (android.widget.TextView) bindings[9];
        this.sixthTextView.setTag(null);
        setRootTag(root);
        // listeners
        reapplyClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        popClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        nextClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only 0x4000, which every mask in executeBindings includes, so the first pass fills
        // every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit, including the initial 0x4000, still waits for executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 34 is accepted, and it goes through setViewModel so the view model is also
     * registered in slot 8. A value of another type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 34 is the id of the viewModel property
            case 34:
                setViewModel((com.lorrinex.staging.ui.certify.JDHCreditResultViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits without losing work, because 0x4000 alone selects every
            // branch in executeBindings.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    public static ActivityJdhCreditResultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException that includes the tag found.
        if (!"layout/activity_jdh_credit_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJdhCreditResultBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 h1, 1 countDownVisibility, 2 h2,
        // 3 m1, 4 s2, 5 statusText, 6 m2, 7 btnText, 8 the view model, 9 nextVisibility, 10
        // reapplyVisibility, 11 statusTipText, 12 s1, 13 statusIcon. Each handler sets bit 1 <<
        // slot; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitleText((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 1:
                return onChangeViewModelCountDownVisibility((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelSecondText((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 3:
                return onChangeViewModelThirdText((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 4:
                return onChangeViewModelFourthText((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 5:
                return onChangeViewModelFifthText((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 6:
                return onChangeViewModelSixthText((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 7:
                return onChangeViewModelBtnText((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 8:
                return onChangeViewModel((com.lorrinex.staging.ui.certify.JDHCreditResultViewModel) object, fieldId);
            case 9:
                return onChangeViewModelNextVisibility((android.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelReapplyVisibility((android.databinding.ObservableBoolean) object, fieldId);
            case 11:
                // Slot 11 holds an ObservableCharSequence rather than an ObservableString, so the
                // cast differs from the other text slots.
                return onChangeViewModelStatusTipText((com.lorrinex.staging.model.ObservableCharSequence) object, fieldId);
            case 12:
                return onChangeViewModelStatusText((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 13:
                return onChangeViewModelStatusIcon((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(com.lorrinex.staging.model.ObservableString ViewModelTitleText, int fieldId) {
        // As in every handler here, only fieldId 0 (a whole-object change) sets the bit; any other
        // property id returns false and sets nothing.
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
    private boolean onChangeViewModelCountDownVisibility(android.databinding.ObservableBoolean ViewModelCountDownVisibility, int fieldId) {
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
    private boolean onChangeViewModelSecondText(com.lorrinex.staging.model.ObservableString ViewModelSecondText, int fieldId) {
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
    private boolean onChangeViewModelThirdText(com.lorrinex.staging.model.ObservableString ViewModelThirdText, int fieldId) {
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
    private boolean onChangeViewModelFourthText(com.lorrinex.staging.model.ObservableString ViewModelFourthText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFifthText(com.lorrinex.staging.model.ObservableString ViewModelFifthText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSixthText(com.lorrinex.staging.model.ObservableString ViewModelSixthText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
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
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorrinex.staging.ui.certify.JDHCreditResultViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x100 is part of every field mask in executeBindings. A whole-object
                    // change reported by the view model therefore re-reads and re-registers all
                    // thirteen fields.
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNextVisibility(android.databinding.ObservableBoolean ViewModelNextVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelReapplyVisibility(android.databinding.ObservableBoolean ViewModelReapplyVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusTipText(com.lorrinex.staging.model.ObservableCharSequence ViewModelStatusTipText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(com.lorrinex.staging.model.ObservableString ViewModelStatusText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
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
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 (next) and source 2 (reapply) both call next(); source 3 (pop) calls
        // onClickPop(). An unknown source id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrinex.staging.ui.certify.JDHCreditResultViewModel viewModel = this.viewModel;


                // A click before setViewModel, or after it was given null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.next();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrinex.staging.ui.certify.JDHCreditResultViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The reapply button runs the same next() call as the next button.
                    viewModel.next();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lorrinex.staging.ui.certify.JDHCreditResultViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only the pop button reaches onClickPop().
                    viewModel.onClickPop();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change during this pass sets fresh bits
        // for the next one instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.h1
        com.lorrinex.staging.model.ObservableString viewModelTitleText = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.countDownVisibility
        ObservableBoolean viewModelCountDownVisibility = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.h2
        com.lorrinex.staging.model.ObservableString viewModelSecondText = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.m1
        com.lorrinex.staging.model.ObservableString viewModelThirdText = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.s2
        com.lorrinex.staging.model.ObservableString viewModelFourthText = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.statusText
        com.lorrinex.staging.model.ObservableString viewModelFifthText = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.m2
        com.lorrinex.staging.model.ObservableString viewModelSixthText = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.btnText
        com.lorrinex.staging.model.ObservableString viewModelBtnText = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.nextVisibility
        ObservableBoolean viewModelNextVisibility = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.reapplyVisibility
        ObservableBoolean viewModelReapplyVisibility = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.statusTipText
        com.lorrinex.staging.model.ObservableCharSequence viewModelStatusTipText = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.s1
        com.lorrinex.staging.model.ObservableString viewModelStatusText = null;
        // field com.lorrinex.staging.ui.certify.JDHCreditResultViewModel.statusIcon
        ObservableInt viewModelStatusIcon = null;
        // viewModel
        com.lorrinex.staging.ui.certify.JDHCreditResultViewModel viewModel = this.viewModel;
        // viewModel.countDownVisibility.get() ? View.VISIBLE : View.INVISIBLE
        int viewModelCountDownVisibilityViewVISIBLEViewINVISIBLE = 0;
        // viewModel.countDownVisibility.get() ? View.INVISIBLE : View.VISIBLE
        int viewModelCountDownVisibilityViewINVISIBLEViewVISIBLE = 0;
        // viewModel.nextVisibility.get() ? View.VISIBLE : View.GONE
        int viewModelNextVisibilityViewVISIBLEViewGONE = 0;
        // viewModel.reapplyVisibility.get() ? View.VISIBLE : View.GONE
        int viewModelReapplyVisibilityViewVISIBLEViewGONE = 0;
        // viewModel.statusIcon.get(), or 0 without a statusIcon
        int viewModelStatusIconInt3 = 0;

        // 0x7fff covers every stored bit from 0x1 to 0x4000. Each inner mask is a field's own bit
        // plus 0x100 (view model) and 0x4000 (all). For example, 0x4102 selects
        // countDownVisibility when that field, the view model or everything changed.
        if ((dirtyFlags & 0x7fffL) != 0) {
            if ((dirtyFlags & 0x4101L) != 0) {
                if (viewModel != null) {
                    viewModelTitleText = viewModel.h1;
                }
                // Points slot 0 at the current h1 object, null when there is no view model, so
                // later changes to it arrive as localFieldId 0.
                updateRegistration(0, viewModelTitleText);
            }
            if ((dirtyFlags & 0x4102L) != 0) {
                if (viewModel != null) {
                    viewModelCountDownVisibility = viewModel.countDownVisibility;
                }
                updateRegistration(1, viewModelCountDownVisibility);
                // read viewModel.countDownVisibility.get()
                boolean viewModelCountDownVisibilityGet = false;
                // A missing view model or field reads as false, which leaves countDownView visible
                // and countDownContainer invisible.
                if (viewModelCountDownVisibility != null) {
                    viewModelCountDownVisibilityGet = viewModelCountDownVisibility.get();
                }
                if ((dirtyFlags & 0x4102L) != 0) {
                    if (viewModelCountDownVisibilityGet) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Exactly one of countDownContainer and countDownView is visible, and the hidden
                // one is INVISIBLE, not GONE, so it keeps its space. Example: get() true gives
                // container VISIBLE and countDownView INVISIBLE.
                viewModelCountDownVisibilityViewVISIBLEViewINVISIBLE = viewModelCountDownVisibilityGet ? View.VISIBLE : View.INVISIBLE;
                viewModelCountDownVisibilityViewINVISIBLEViewVISIBLE = viewModelCountDownVisibilityGet ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x4104L) != 0) {
                if (viewModel != null) {
                    viewModelSecondText = viewModel.h2;
                }
                updateRegistration(2, viewModelSecondText);
            }
            if ((dirtyFlags & 0x4108L) != 0) {
                if (viewModel != null) {
                    viewModelThirdText = viewModel.m1;
                }
                updateRegistration(3, viewModelThirdText);
            }
            if ((dirtyFlags & 0x4110L) != 0) {
                if (viewModel != null) {
                    viewModelFourthText = viewModel.s2;
                }
                updateRegistration(4, viewModelFourthText);
            }
            if ((dirtyFlags & 0x4120L) != 0) {
                if (viewModel != null) {
                    viewModelFifthText = viewModel.statusText;
                }
                updateRegistration(5, viewModelFifthText);
            }
            if ((dirtyFlags & 0x4140L) != 0) {
                if (viewModel != null) {
                    viewModelSixthText = viewModel.m2;
                }
                updateRegistration(6, viewModelSixthText);
            }
            if ((dirtyFlags & 0x4180L) != 0) {
                if (viewModel != null) {
                    viewModelBtnText = viewModel.btnText;
                }
                updateRegistration(7, viewModelBtnText);
            }
            if ((dirtyFlags & 0x4300L) != 0) {
                if (viewModel != null) {
                    viewModelNextVisibility = viewModel.nextVisibility;
                }
                updateRegistration(9, viewModelNextVisibility);
                // read viewModel.nextVisibility.get()
                boolean viewModelNextVisibilityGet = false;
                // False, including when there is no view model, gives GONE for nextButton,
                // removing it from the layout.
                if (viewModelNextVisibility != null) {
                    viewModelNextVisibilityGet = viewModelNextVisibility.get();
                }
                if ((dirtyFlags & 0x4300L) != 0) {
                    if (viewModelNextVisibilityGet) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                viewModelNextVisibilityViewVISIBLEViewGONE = viewModelNextVisibilityGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4500L) != 0) {
                if (viewModel != null) {
                    viewModelReapplyVisibility = viewModel.reapplyVisibility;
                }
                updateRegistration(10, viewModelReapplyVisibility);
                // read viewModel.reapplyVisibility.get()
                boolean viewModelReapplyVisibilityGet = false;
                // This single value later drives three views: reapplyContainer, reapplyButton and
                // popButton, all VISIBLE when true and GONE when false.
                if (viewModelReapplyVisibility != null) {
                    viewModelReapplyVisibilityGet = viewModelReapplyVisibility.get();
                }
                if ((dirtyFlags & 0x4500L) != 0) {
                    if (viewModelReapplyVisibilityGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                viewModelReapplyVisibilityViewVISIBLEViewGONE = viewModelReapplyVisibilityGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4900L) != 0) {
                if (viewModel != null) {
                    // The tip text is displayed on countDownView, the same view whose visibility
                    // follows countDownVisibility.
                    viewModelStatusTipText = viewModel.statusTipText;
                }
                updateRegistration(11, viewModelStatusTipText);
            }
            if ((dirtyFlags & 0x5100L) != 0) {
                if (viewModel != null) {
                    // s1, held in the local viewModelStatusText, is shown on fifthTextView. The
                    // view model's statusText field travels as viewModelFifthText to
                    // statusTextView.
                    viewModelStatusText = viewModel.s1;
                }
                updateRegistration(12, viewModelStatusText);
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (viewModel != null) {
                    viewModelStatusIcon = viewModel.statusIcon;
                }
                updateRegistration(13, viewModelStatusIcon);
                // Without a view model or icon field the resource id stays 0, and 0 is what
                // setImageResource receives.
                if (viewModelStatusIcon != null) {
                    // read viewModel.statusIcon.get()
                    viewModelStatusIconInt3 = viewModelStatusIcon.get();
                }
            }
        }
        // Apply phase: each view is set from the computed locals only when its mask matches.
        // Example: a nextVisibility change alone gives 0x200, which matches 0x4300 and no other
        // apply mask, so only nextButton's visibility is set.
        if ((dirtyFlags & 0x4500L) != 0) {
            this.reapplyContainer.setVisibility(viewModelReapplyVisibilityViewVISIBLEViewGONE);
            this.reapplyButton.setVisibility(viewModelReapplyVisibilityViewVISIBLEViewGONE);
            this.popButton.setVisibility(viewModelReapplyVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setImageResource(this.statusIconView, viewModelStatusIconInt3);
        }
        // The two views get opposite values computed above: countDownView shows when the countdown
        // flag is false, and the container shows when it is true.
        if ((dirtyFlags & 0x4102L) != 0) {
            this.countDownView.setVisibility(viewModelCountDownVisibilityViewINVISIBLEViewVISIBLE);
            this.countDownContainer.setVisibility(viewModelCountDownVisibilityViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x4900L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setText(this.countDownView, viewModelStatusTipText);
        }
        // Listeners are attached only on full invalidation. _internalCallbackOnClick reads this.viewModel on each call,
        // so a later view model is used without re-attaching.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.reapplyButton.setOnClickListener(this.reapplyClickListener);
            this.popButton.setOnClickListener(this.popClickListener);
        }
        if ((dirtyFlags & 0x4300L) != 0) {
            this.nextButton.setVisibility(viewModelNextVisibilityViewVISIBLEViewGONE);
        }
        // btnText labels nextButton only; reapplyButton and popButton get no text here.
        if ((dirtyFlags & 0x4180L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setText(this.nextButton, viewModelBtnText);
        }
        if ((dirtyFlags & 0x4120L) != 0) {
            // statusTextView shows the view model's statusText field (bit 0x20).
            com.lorrinex.staging.util.BindingAdapters.setText(this.statusTextView, viewModelFifthText);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            // titleTextView shows h1, secondTextView h2 and thirdTextView m1.
            com.lorrinex.staging.util.BindingAdapters.setText(this.titleTextView, viewModelTitleText);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setText(this.secondTextView, viewModelSecondText);
        }
        if ((dirtyFlags & 0x4108L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setText(this.thirdTextView, viewModelThirdText);
        }
        // fourthTextView shows m2 (bit 0x40), and sixthTextView below shows s2 (bit 0x10), crossed
        // relative to the view names.
        if ((dirtyFlags & 0x4140L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setText(this.fourthTextView, viewModelSixthText);
        }
        // fifthTextView shows s1 (bit 0x1000).
        if ((dirtyFlags & 0x5100L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setText(this.fifthTextView, viewModelStatusText);
        }
        if ((dirtyFlags & 0x4110L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setText(this.sixthTextView, viewModelFourthText);
        }
    }

    public void setViewModel(com.lorrinex.staging.ui.certify.JDHCreditResultViewModel viewModel) {
        // Registers the view model itself in slot 8 before storing it, so its whole-object
        // notifications reach onChangeViewModel.
        updateRegistration(8, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is in every field mask, so the next pass re-reads all fields from the new
            // view model, or clears them when it is null.
            mDirtyFlags |= 0x100L;
        }
        // Reports property 34 as changed, then schedules executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
