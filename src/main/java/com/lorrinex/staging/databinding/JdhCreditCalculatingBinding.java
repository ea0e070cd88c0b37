/*
 * Binds a HomeJDHCreditCalculatingViewModel and a HomeCardCompatInfoModel to a sixteen-view card.
 * Six ObservableInt fields of the view model each drive one ImageView through
 * BindingAdapters.setImage, and the card model supplies text sizes and paddings. Each source has
 * its own bit in mDirtyFlags: a change to one ObservableInt redraws only its image, a new card
 * model redoes only the layout values, and a new view model or invalidateAll redoes everything it
 * covers. Listeners go on the view model in setViewModel and on each ObservableInt during
 * executeBindings, so field changes reach the views only after the view model is set and a rebind
 * has run.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;
import com.lorrinex.staging.ui.home.home.model.HomeJDHCreditCalculatingViewModel;

public class JdhCreditCalculatingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only ring is found by id, in slot 16; the other bound views are located by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Dirty bits: 0-4 and 6 observed view model fields, 5 view model, 7 card model, 8 invalidate all
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final ImageView mboundView10;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    public final FrameLayout ring;
    private final ImageView mboundView5;
    private final ImageView mboundView6;
    private final ImageView mboundView7;
    private final ImageView mboundView8;
    private final ImageView mboundView9;
    public final LinearLayout stateLayout;
    public final TextView title;
    public final TextView stateText;
    public final LinearLayout tagsLayout;
    private HomeJDHCreditCalculatingViewModel mViewModel;
    /**
     * Read only through the 128 bit; changes inside this object are not observed.
     */
    private HomeCardCompatInfoModel mCardModel;

    static {
        sViewsWithIds.put(R.id.ring, 16);
    }

    public JdhCreditCalculatingBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 reserves listener slots 0 to 6: slots 0 to 4 and 6 hold the six ObservableInts and
        // slot 5 holds the view model.
        super(bindingComponent, root, 7);

        // Seventeen slots: indices 0 to 15 are found by tag and index 16 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);

        this.title = (TextView) bindings[2];
        this.title.setTag(null);

        this.tagsLayout = (LinearLayout) bindings[4];
        this.tagsLayout.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);

        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);

        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);

        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);

        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);

        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);

        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);

        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);

        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);

        this.stateLayout = (LinearLayout) bindings[11];
        this.stateLayout.setTag(null);

        this.stateText = (TextView) bindings[3];
        this.stateText.setTag(null);

        this.ring = (FrameLayout) bindings[16];
        setRootTag(root);

        // Sets the 256 bit, which every mask in executeBindings includes, so the first pass reads
        // and registers all six fields and writes all card values.
        this.invalidateAll();
    }

    public static JdhCreditCalculatingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails at once when the root is not tagged as this layout.
        if (!"layout/item_home_jdh_credit_calculating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new JdhCreditCalculatingBinding(bindingComponent, view);
    }


    /**
     * Reached through onFieldChange for slot 0; only field id 0 marks bit 1 and returns true, and
     * a true result makes the base class schedule a rebind.
     */
    private boolean onChangeViewModelH1(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
    }
    /**
     * Slot 1 counterpart of the handler above, marking bit 2.
     */
    private boolean onChangeViewModelH2(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
    }
    /**
     * Slots 2, 3 and 4 mark bits 4, 8 and 16 in the same way.
     */
    private boolean onChangeViewModelM1(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
    }
    private boolean onChangeViewModelS2(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
    }
    private boolean onChangeViewModelM2(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
    }
    /**
     * Slot 6 marks bit 64; bit 32 is skipped because it belongs to the view model itself.
     */
    private boolean onChangeViewModelS1(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
    }

    /**
     * A whole-object change on the view model marks bit 32, which causes all six fields to be read
     * again.
     */
    private boolean onChangeViewModel(HomeJDHCreditCalculatingViewModel haha, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
    }

    public void setViewModel(HomeJDHCreditCalculatingViewModel viewModel) {
        // Moves the slot 5 listener from the old view model to the new one before storing it, so
        // the old object no longer marks this binding dirty.
        this.updateRegistration(5, viewModel);

        this.mViewModel = viewModel;

        synchronized (this) {
            // Bit 32 is part of every digit mask (289 through 352), so all six ObservableInts are
            // read again and their listeners are pointed at the new view model's fields.
            mDirtyFlags |= 32;
        }

        // 34 is the id that setVariable maps to this setter.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setCardModel(HomeCardCompatInfoModel model) {
        this.mCardModel = model;

        synchronized (this) {
            // Bit 128 satisfies only mask 384, so the digit images are left alone.
            mDirtyFlags |= 128;
        }


        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Returns the last view model passed to setViewModel, or null before one is set.
     */
    public HomeJDHCreditCalculatingViewModel getViewModel() {
        return this.mViewModel;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each cast must match the kind
        // of object registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelH1((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelH2((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelM1((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelS2((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelM2((ObservableInt) object, fieldId);
            case 5:
                return onChangeViewModel((HomeJDHCreditCalculatingViewModel) object, fieldId);
            case 6:
                return onChangeViewModelS1((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under the lock, so a field change during this pass sets its bit
            // again and triggers another rebind.
            this.mDirtyFlags = 0L;
        }
        int textSize4 = 0;
        int h4 = 0;
        int v_p = 0;
        int btn_ts = 0;
        int buttonWidth = 0;
        int jdhStateP = 0;
        int textSize2 = 0;
        int textSize1 = 0;
        int buttonPadding = 0;
        int hourTens = 0;
        // Both sources are copied into locals, so the whole pass uses one pair of objects even if
        // a setter runs meanwhile.
        final HomeJDHCreditCalculatingViewModel viewModel = this.mViewModel;
        int hourOnes = 0;
        int minuteTens = 0;
        int secondOnes = 0;
        int minuteOnes = 0;
        int secondTens = 0;
        final HomeCardCompatInfoModel model = this.mCardModel;
        // 384 = 256 + 128: card values are read on a full rebind or a new card model; with a null
        // model they stay 0.
        if ((dirtyFlags & 384) != 0 && model != null) {
            textSize4 = model.getTs4();
            jdhStateP = model.getJdhStateP();
            h4 = model.getH4();
            textSize2 = model.getTs2();
            buttonWidth = model.getBtnW();
            v_p = model.getVp();
            textSize1 = model.getTs1();
            btn_ts = model.getBtnTs();
            buttonPadding = model.getBtnP();
        }
        // 383 is 256 plus bits 1 through 64, so this block runs for any view model, field or
        // full-rebind change but not for a card model change alone.
        if ((dirtyFlags & 383) != 0) {
            // 289 = 256 + 32 + 1: h1 is read again when it changed itself, when the view model was
            // replaced, or when everything is invalid.
            if ((dirtyFlags & 289) != 0) {
                ObservableInt viewModelH1 = null;
                if (viewModel != null) {
                    viewModelH1 = viewModel.h1;
                }
                // Registering again on each pass keeps slot 0 pointed at the current view model's
                // h1; a null view model gives null here, which drops the listener and leaves
                // hourTens at 0.
                updateRegistration(0, viewModelH1);
                if (viewModelH1 != null) {
                    hourTens = viewModelH1.get();
                }
            }
            // The same pattern with 290 = 256 + 32 + 2 for h2; the blocks below use 292, 296 and
            // 304 for m1, s2 and m2.
            if ((dirtyFlags & 290) != 0) {
                ObservableInt viewModelH2 = null;
                if (viewModel != null) {
                    viewModelH2 = viewModel.h2;
                }
                updateRegistration(1, viewModelH2);
                if (viewModelH2 != null) {
                    hourOnes = viewModelH2.get();
                }
            }
            if ((dirtyFlags & 292) != 0) {
                ObservableInt viewModelM1 = null;
                if (viewModel != null) {
                    viewModelM1 = viewModel.m1;
                }
                updateRegistration(2, viewModelM1);
                if (viewModelM1 != null) {
                    minuteTens = viewModelM1.get();
                }
            }
            if ((dirtyFlags & 296) != 0) {
                ObservableInt viewModelS2 = null;
                if (viewModel != null) {
                    viewModelS2 = viewModel.s2;
                }
                updateRegistration(3, viewModelS2);
                if (viewModelS2 != null) {
                    secondOnes = viewModelS2.get();
                }
            }
            if ((dirtyFlags & 304) != 0) {
                ObservableInt viewModelM2 = null;
                if (viewModel != null) {
                    viewModelM2 = viewModel.m2;
                }
                updateRegistration(4, viewModelM2);
                if (viewModelM2 != null) {
                    minuteOnes = viewModelM2.get();
                }
            }
            // 352 = 256 + 64 + 32, because s1 uses bit 64 instead of 32, which belongs to the view
            // model.
            if ((dirtyFlags & 352) != 0) {
                ObservableInt viewModelS1 = null;
                if (viewModel != null) {
                    viewModelS1 = viewModel.s1;
                }
                updateRegistration(6, viewModelS1);
                if (viewModelS1 != null) {
                    secondTens = viewModelS1.get();
                }
            }
        }
        // Uses the same 384 mask as the read above, so a null card model still writes 0 into every
        // size and padding.
        if ((dirtyFlags & 384) != 0) {
            // The title takes ts1 here, while stateText below takes ts2.
            title.setTextSize(textSize1);

            // jdhStateP pads the top of both tagsLayout and stateLayout; the bottom of stateLayout
            // uses h4.
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(tagsLayout, jdhStateP);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(mboundView1, v_p);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(mboundView1, v_p);

            mboundView12.setTextSize(textSize4);
            mboundView13.setTextSize(textSize4);
            mboundView14.setTextSize(textSize4);

            // mboundView15 alone takes the btn values: minimum width, equal vertical padding and
            // btn_ts as its text size.
            mboundView15.setMinWidth(buttonWidth);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(mboundView15, buttonPadding);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(mboundView15, buttonPadding);
            mboundView15.setTextSize(btn_ts);

            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(stateLayout, jdhStateP);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(stateLayout, h4);

            stateText.setTextSize(textSize2);

        }
        // Each image is written under the same mask used to read its value, so an unchanged digit
        // keeps its image; for example, an s2 change (bit 8) matches only 296 and updates only
        // mboundView10.
        if ((dirtyFlags & 296) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setImage(mboundView10, secondOnes);
        }
        if ((dirtyFlags & 289) != 0) {
            // The images run in slot order, mboundView5 to mboundView9 for h1, h2, m1, m2 and s1,
            // with mboundView10 above for s2.
            com.lorrinex.staging.util.BindingAdapters.setImage(mboundView5, hourTens);
        }
        if ((dirtyFlags & 290) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setImage(mboundView6, hourOnes);
        }
        if ((dirtyFlags & 292) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setImage(mboundView7, minuteTens);
        }
        if ((dirtyFlags & 304) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setImage(mboundView8, minuteOnes);
        }
        if ((dirtyFlags & 352) != 0) {
            com.lorrinex.staging.util.BindingAdapters.setImage(mboundView9, secondTens);
        }
    }

    /**
     * Routes id 34 to the view model and id 14 to the card model; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setViewModel((HomeJDHCreditCalculatingViewModel) variable);
                break;
            case 14:
                setCardModel((HomeCardCompatInfoModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, because 256 alone passes every mask.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any source bit or the full-rebind bit is waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }
}
