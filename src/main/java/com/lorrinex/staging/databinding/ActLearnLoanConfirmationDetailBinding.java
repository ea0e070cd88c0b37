/*
 * Binds the act_learn_loan_confirmation_detail layout to two view models and an activity. A
 * ConfirmPicSelectorViewModel holds the picture-selected flag and a bitmap, a
 * LearnLoanConfirmPicViewModel uploads, and the AbstractContainerActivity is handed to every
 * action. Four click listeners route through _internalCallbackOnClick: select, re-upload and
 * preview go to the selector, and the confirm button uploads the selector's current photo URI.
 * Observable changes reach onFieldChange by local slot and set dirty bits. executeBindings takes
 * and clears those bits under the lock, then updates preview and placeholder visibility and the
 * second preview's bitmap.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.loanApply.ConfirmPicSelectorViewModel;
import com.lorrinex.staging.ui.loanApply.LearnLoanConfirmPicViewModel;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class ActLearnLoanConfirmationDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final WhiteActiveStatusButton confirmButton;
    private AbstractContainerActivity activity;
    private final FrameLayout picContainer;
    private final ImageView picPreviewOne;
    private final ImageView picPreviewTwo;
    private final ImageView picPreviewThree;
    private final RelativeLayout placeholderLayout;
    private final ImageView picPreviewFour;
    private final ImageView picPreviewFive;
    private ConfirmPicSelectorViewModel picSelectorViewModel;
    private ConfirmPicSelectorViewModel pendingPicSelectorViewModel;
    public final TopTitleBar titleBar;
    private LearnLoanConfirmPicViewModel learnLoanConfirmPicViewModel;
    private final View.OnClickListener previewClickListener;
    private final View.OnClickListener selectClickListener;
    private final View.OnClickListener uploadClickListener;
    private final View.OnClickListener reUploadClickListener;
    /**
     * Bit meanings: 1 is the selector set or wholly changed, 2 its picSelected flag, 4 slot 2, 8
     * the upload model, 16 the activity, 32 selector property 19, and 64 a full invalidate.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.top_title_bar, 8);
    }

    public ActLearnLoanConfirmationDetailBinding(DataBindingComponent bindingComponent, View root) {
        // There are four local observable slots: 0 the selector, 1 its picSelected flag, 2 a
        // second selector slot, and 3 the upload model.
        super(bindingComponent, root, 4);
        // Nine views are mapped. The title bar at index 8 is found by id through sViewsWithIds, so
        // unlike the others its tag is left unchanged.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.confirmButton = (WhiteActiveStatusButton) bindings[7];
        this.confirmButton.setTag(null);
        this.picContainer = (FrameLayout) bindings[0];
        this.picContainer.setTag(null);
        this.picPreviewOne = (ImageView) bindings[1];
        this.picPreviewOne.setTag(null);
        this.picPreviewTwo = (ImageView) bindings[2];
        this.picPreviewTwo.setTag(null);
        this.picPreviewThree = (ImageView) bindings[3];
        this.picPreviewThree.setTag(null);
        this.placeholderLayout = (RelativeLayout) bindings[4];
        this.placeholderLayout.setTag(null);
        this.picPreviewFour = (ImageView) bindings[5];
        this.picPreviewFour.setTag(null);
        this.picPreviewFive = (ImageView) bindings[6];
        this.picPreviewFive.setTag(null);
        this.titleBar = (TopTitleBar) bindings[8];
        setRootTag(root);
        // Source ids: 1 is select on the third preview, 2 re-upload on the fourth, 3 preview on
        // the fifth, and 4 upload on the confirm button.
        this.previewClickListener = new OnClickListener(this, 3);
        this.selectClickListener = new OnClickListener(this, 1);
        this.uploadClickListener = new OnClickListener(this, 4);
        this.reUploadClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static ActLearnLoanConfirmationDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/act_learn_loan_confirmation_detail_0".equals(view.getTag())) {
            return new ActLearnLoanConfirmationDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onPicSelectedChange(ObservableBoolean observableBoolean, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports a new value with field id 0, so only that case needs to
            // mark bit 2.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onPicSelectorChange(ConfirmPicSelectorViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            // With bit 1, property 19's bit is matched by mask 97 but not by 67, so it refetches
            // the bitmap without redoing visibility.
            case 19:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onLearnLoanChange(LearnLoanConfirmPicViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onPendingPicSelectorChange(ConfirmPicSelectorViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Starts true and becomes false only when the upload case finds no selector.
        boolean learnLoanConfirmPicViewModel_android_databinding_ViewAdaptersAllowed = true;
        boolean picSelectorViewModel_android_databinding_ViewAdaptersAllowed;
        AbstractContainerActivity activity;
        switch (sourceId) {
            case 1:
                activity = this.activity;
                ConfirmPicSelectorViewModel picSelectorViewModel = this.picSelectorViewModel;
                // Each selector action needs a selector. The activity is passed as it is and may
                // be null.
                picSelectorViewModel_android_databinding_ViewAdaptersAllowed = picSelectorViewModel != null ? true : false;
                if (picSelectorViewModel_android_databinding_ViewAdaptersAllowed) {
                    picSelectorViewModel.selectPic(activity);
                    return;
                }
                return;
            case 2:
                activity = this.activity;
                ConfirmPicSelectorViewModel reUpload = this.picSelectorViewModel;
                picSelectorViewModel_android_databinding_ViewAdaptersAllowed = reUpload != null ? true : false;
                if (picSelectorViewModel_android_databinding_ViewAdaptersAllowed) {
                    reUpload.reUpload(activity);
                    return;
                }
                return;
            case 3:
                activity = this.activity;
                ConfirmPicSelectorViewModel preview = this.picSelectorViewModel;
                picSelectorViewModel_android_databinding_ViewAdaptersAllowed = preview != null ? true : false;
                if (picSelectorViewModel_android_databinding_ViewAdaptersAllowed) {
                    preview.preview(activity);
                    return;
                }
                return;
            case 4:
                activity = this.activity;
                LearnLoanConfirmPicViewModel learnLoanConfirmPicViewModel = this.learnLoanConfirmPicViewModel;
                picSelectorViewModel_android_databinding_ViewAdaptersAllowed = learnLoanConfirmPicViewModel != null ? true : false;
                if (picSelectorViewModel_android_databinding_ViewAdaptersAllowed) {
                    // Upload needs both view models. The photo URI is read from the selector at
                    // tap time, so a tap before a selector is set does nothing.
                    ConfirmPicSelectorViewModel picSelectorViewModel2 = this.picSelectorViewModel;
                    if (picSelectorViewModel2 == null) {
                        learnLoanConfirmPicViewModel_android_databinding_ViewAdaptersAllowed = false;
                    }
                    if (learnLoanConfirmPicViewModel_android_databinding_ViewAdaptersAllowed) {
                        learnLoanConfirmPicViewModel.upload(activity, picSelectorViewModel2.getCurrPhotoUri());
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void setActivity(AbstractContainerActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setLViewModel(ConfirmPicSelectorViewModel picSelectorViewModel) {
        // Makes this binding the observer of the new selector in slot 0, replacing any earlier
        // one, so the selector's changes arrive as onFieldChange(0, ...).
        updateRegistration(0, picSelectorViewModel);
        this.picSelectorViewModel = picSelectorViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(LearnLoanConfirmPicViewModel learnLoanConfirmPicViewModel) {
        // Slot 3 observes the upload model. The click handler reads this field at tap time.
        updateRegistration(3, learnLoanConfirmPicViewModel);
        this.learnLoanConfirmPicViewModel = learnLoanConfirmPicViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPicSelectorChange((ConfirmPicSelectorViewModel) obj, fieldId);
            case 1:
                return onPicSelectedChange((ObservableBoolean) obj, fieldId);
            case 2:
                return onPendingPicSelectorChange((ConfirmPicSelectorViewModel) obj, fieldId);
            case 3:
                return onLearnLoanChange((LearnLoanConfirmPicViewModel) obj, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only stores the selector. It registers no observer, sets no dirty bit and requests no
     * rebind, and setVariable never calls it.
     */
    public void setRViewModel(ConfirmPicSelectorViewModel pendingPicSelectorViewModel) {
        this.pendingPicSelectorViewModel = pendingPicSelectorViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AbstractContainerActivity activity = this.activity;
        ConfirmPicSelectorViewModel picSelectorViewModel = this.picSelectorViewModel;
        LearnLoanConfirmPicViewModel learnLoanConfirmPicViewModel = this.learnLoanConfirmPicViewModel;
        boolean picSelectorPicSelected = false;
        int boolean1View_GONE = 0;
        int boolean0View_VISIBLE = 0;
        Bitmap picSelectorDrawable = null;
        // Mask 99 is bits 1, 2, 32 and 64. Mask 97 drops bit 2 (bitmap work) and mask 67 drops bit
        // 32 (visibility work).
        if ((99 & dirtyFlags) != 0) {
            ObservableBoolean picSelectorPicSelected2;
            int i;
            // With no selector the bitmap stays null and is passed to setImageBitmap as null.
            if ((97 & dirtyFlags) != 0 && picSelectorViewModel != null) {
                picSelectorDrawable = picSelectorViewModel.getDrawable();
            }
            if ((67 & dirtyFlags) != 0) {
                if (picSelectorViewModel != null) {
                    picSelectorPicSelected2 = picSelectorViewModel.picSelected;
                } else {
                    picSelectorPicSelected2 = null;
                }
                // The flag is re-registered on each such pass so slot 1 follows the current
                // selector's flag. A null selector leaves slot 1 unobserved.
                updateRegistration(1, picSelectorPicSelected2);
                if (picSelectorPicSelected2 != null) {
                    picSelectorPicSelected = picSelectorPicSelected2.get();
                }
                if ((67 & dirtyFlags) != 0) {
                    if (picSelectorPicSelected) {
                        // These higher bits go only into the local copy and are discarded when the
                        // method returns.
                        dirtyFlags |= 256;
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 128;
                        dirtyFlags |= 512;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. When selected, boolean1View_GONE is 0 and
                // boolean0View_VISIBLE is 8, so previews one and two and the placeholder show and
                // preview three hides. When not selected, the reverse holds.
                if (picSelectorPicSelected) {
                    i = 0;
                } else {
                    i = 8;
                }
                boolean1View_GONE = i;
                if (picSelectorPicSelected) {
                    i = 8;
                } else {
                    i = 0;
                }
                boolean0View_VISIBLE = i;
            }
        }
        if ((64 & dirtyFlags) != 0) {
            // Bit 64 comes only from invalidateAll, so the four click listeners are attached in
            // the first pass.
            this.confirmButton.setOnClickListener(this.uploadClickListener);
            this.picPreviewThree.setOnClickListener(this.selectClickListener);
            this.picPreviewFour.setOnClickListener(this.reUploadClickListener);
            this.picPreviewFive.setOnClickListener(this.previewClickListener);
        }
        // Example: a new picSelected value sets only bit 2. Mask 67 matches, so visibility
        // updates, but mask 97 does not, so the bitmap already shown stays.
        if ((67 & dirtyFlags) != 0) {
            this.picPreviewOne.setVisibility(boolean1View_GONE);
            this.picPreviewTwo.setVisibility(boolean1View_GONE);
            this.picPreviewThree.setVisibility(boolean0View_VISIBLE);
            this.placeholderLayout.setVisibility(boolean1View_GONE);
        }
        if ((97 & dirtyFlags) != 0) {
            BindingAdapters.setImageBitmap(this.picPreviewTwo, picSelectorDrawable);
        }
    }

    /**
     * Ids 4, 1 and 60 are the ones the setters pass to notifyPropertyChanged. setRViewModel has no
     * id here.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setActivity((AbstractContainerActivity) variable);
                break;
            case 1:
                setLViewModel((ConfirmPicSelectorViewModel) variable);
                break;
            case 60:
                setViewModel((LearnLoanConfirmPicViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 64, replacing any pending bits. Every mask in executeBindings includes
            // 64, so the next pass redoes all work. With no selector yet, that pass hides previews
            // one and two and the placeholder and shows preview three.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
