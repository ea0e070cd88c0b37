/*
 * Applies the size and spacing values of a HomeCardCompatInfoModel to a personal-loan card layout;
 * no text is bound. setCardModel, called directly or through setVariable id 14, stores the model,
 * sets bit 0x1, notifies and requests a rebind. executeBindings later reads twelve getters and
 * writes them as text sizes, top and bottom paddings and the button's minimum width. dirtyFlags,
 * guarded by the instance lock, links the setter and invalidateAll to executeBindings, which takes
 * and clears it in one step.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;

/**
 * Binding for layout item_home_personal_loan_1.
 */

public class HomePersonalLoan1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only jdhImage, at slot 10, is found by id, and slots 0 to 9 come from binding tags. So
        // mapBindings gets 11 slots, and jdhImage is the one view whose tag is not cleared.
        sViewsWithIds.put(R.id.jdh_img, 10);
    }
    
    public final TextView titleText;
    public final android.widget.ImageView jdhImage;
    public final TextView amountText;
    public final TextView limitText;
    private HomeCardCompatInfoModel cardModel;
    private final android.widget.RelativeLayout root;
    private final android.widget.TextView infoLabel;
    private final android.widget.TextView infoValue;
    private final android.widget.TextView infoNote;
    private final android.widget.TextView actionButton;
    public final android.widget.LinearLayout footerLayout;
    public final TextView hintText;
    // bit 0: cardModel, bit 1: invalidate all
    private long dirtyFlags = -1;

    public HomePersonalLoan1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.jdhImage = (android.widget.ImageView) bindings[10];
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.limitText = (TextView) bindings[3];
        this.limitText.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.infoLabel = (android.widget.TextView) bindings[6];
        this.infoLabel.setTag(null);
        this.infoValue = (android.widget.TextView) bindings[7];
        this.infoValue.setTag(null);
        this.infoNote = (android.widget.TextView) bindings[8];
        this.infoNote.setTag(null);
        this.actionButton = (android.widget.TextView) bindings[9];
        this.actionButton.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        // root here names the constructor's View parameter, not the RelativeLayout field of the
        // same name.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only id 14 is accepted. A non-model value fails the cast with ClassCastException, while null
     * is passed on to setCardModel.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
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
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so after invalidateAll every property below is
                // applied again.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static HomePersonalLoan1Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_home_personal_loan_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePersonalLoan1Binding(bindingComponent, view);
    }
    /**
     * A null model is allowed and leads the next pass to apply 0 to every size, padding and width.
     */
    public void setCardModel(HomeCardCompatInfoModel CardModel) {
        this.cardModel = CardModel;
        synchronized(this) {
            // The OR keeps a pending invalidate-all bit. Either bit alone triggers the full pass
            // because both blocks test 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed atomically, so a setCardModel call during this pass sets
        // a new bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cardModelH3 = 0;
        int cardModelTs4 = 0;
        int cardModelH4 = 0;
        int cardModelTs3 = 0;
        int cardModelTs2 = 0;
        int cardModelH1 = 0;
        int cardModelBtnW = 0;
        int cardModelVp = 0;
        int cardModelTs1 = 0;
        int cardModelH2 = 0;
        int cardModelBtnTs = 0;
        int cardModelBtnP = 0;
        com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel cardModel = this.cardModel;

        if (((dirtyFlags & 0x3L) != 0)) {



                // With no model, the reads are skipped and every value stays 0, but the apply
                // block below still runs with those zeros.
                if (cardModel != null) {
                    // read cardModel.h3
                    cardModelH3 = cardModel.getH3();
                    // read cardModel.ts4
                    cardModelTs4 = cardModel.getTs4();
                    // read cardModel.h4
                    cardModelH4 = cardModel.getH4();
                    // read cardModel.ts3
                    cardModelTs3 = cardModel.getTs3();
                    // read cardModel.ts2
                    cardModelTs2 = cardModel.getTs2();
                    // read cardModel.h1
                    cardModelH1 = cardModel.getH1();
                    // read cardModel.btnW
                    cardModelBtnW = cardModel.getBtnW();
                    // read cardModel.vp
                    cardModelVp = cardModel.getVp();
                    // read cardModel.ts1
                    cardModelTs1 = cardModel.getTs1();
                    // read cardModel.h2
                    cardModelH2 = cardModel.getH2();
                    // read cardModel.btnTs
                    cardModelBtnTs = cardModel.getBtnTs();
                    // read cardModel.btnP
                    cardModelBtnP = cardModel.getBtnP();
                }
        }
        // Same mask as the read block, so the values applied here were just read in this pass.
        if (((dirtyFlags & 0x3L) != 0)) {

                // ts4 sizes the three info texts alike, btnP pads the button equally above and
                // below, and the footer takes h3 on top but h4 underneath.
                this.titleText.setTextSize(cardModelTs1);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.amountText, cardModelH2);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.limitText, cardModelH1);
                this.limitText.setTextSize(cardModelTs3);
                // vp is applied to the root's top and bottom, and each call changes only that
                // side's padding.
                android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.root, cardModelVp);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.root, cardModelVp);
                this.infoLabel.setTextSize(cardModelTs4);
                this.infoValue.setTextSize(cardModelTs4);
                this.infoNote.setTextSize(cardModelTs4);
                this.actionButton.setMinWidth(cardModelBtnW);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.actionButton, cardModelBtnP);
                android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.actionButton, cardModelBtnP);
                this.actionButton.setTextSize(cardModelBtnTs);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.footerLayout, cardModelH3);
                android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.footerLayout, cardModelH4);
                this.hintText.setTextSize(cardModelTs2);
        }
    }
}
