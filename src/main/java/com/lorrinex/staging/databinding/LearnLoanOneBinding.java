/*
 * Binds a HomeCardCompatInfoModel to a ten-view card, applying its twelve size values as text
 * sizes, top and bottom paddings and a minimum width. setModel marks bit 1 and invalidateAll sets
 * bit 2. executeBindings first clears the flags under the lock, then applies every value whenever
 * either bit was pending. Nothing inside the model is observed, so later edits to it show only
 * after another setModel or invalidateAll.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;

public class LearnLoanOneBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by id; all ten bound views are found through their layout
     * tags, and each tag is cleared below.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 is the model and bit 2 a full rebind; the constructor's invalidateAll turns the
     * initial -1 into 2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    public final TextView loanMoney;
    public final TextView subtitle;
    public final TextView amountLabel;
    public final TextView title;
    public final LinearLayout stateLayout;
    private HomeCardCompatInfoModel mModel;

    public LearnLoanOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, indices 0 to 9, one for each of the ten fields set below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);

        this.loanMoney = (TextView) bindings[4];
        this.loanMoney.setTag(null);

        this.amountLabel = (TextView) bindings[3];
        this.amountLabel.setTag(null);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);

        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.stateLayout = (LinearLayout) bindings[5];
        this.stateLayout.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        setRootTag(root);

        // Ensures that one pass writes all values even without a model, leaving zeros in place.
        this.invalidateAll();
    }

    public static LearnLoanOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag throws, naming the tag it found.
        if (!"layout/item_home_learn_loan_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new LearnLoanOneBinding(bindingComponent, view);
    }


    public void setModel(HomeCardCompatInfoModel model) {
        this.mModel = model;

        synchronized (this) {
            // ORed so that a pending bit 2 from the constructor survives.
            mDirtyFlags |= 1L;
        }

        // 14 is the id that setVariable routes to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since super received 0 field slots.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock lets a concurrent setModel mark the flags dirty again for a
            // later pass.
            this.mDirtyFlags = 0L;
        }
        int h3 = 0;
        int textSize4 = 0;
        int h4 = 0;
        final HomeCardCompatInfoModel model = this.mModel;
        int textSize3 = 0;
        int textSize2 = 0;
        int h1 = 0;
        int buttonWidth = 0;
        int v_p = 0;
        int textSize1 = 0;
        int h2 = 0;
        int btn_ts = 0;
        int buttonPadding = 0;
        // Mask 3 covers the model bit and the full-rebind bit; when the model is null, every value
        // remains 0.
        if ((dirtyFlags & 3L) != 0 && model != null) {
            h3 = model.getH3();
            textSize4 = model.getTs4();
            h4 = model.getH4();
            textSize3 = model.getTs3();
            textSize2 = model.getTs2();
            h1 = model.getH1();
            buttonWidth = model.getBtnW();
            v_p = model.getVp();
            textSize1 = model.getTs1();
            h2 = model.getH2();
            btn_ts = model.getBtnTs();
            buttonPadding = model.getBtnP();
        }
        // The writes run under the same mask even with a null model, so clearing the model zeroes
        // every size and padding.
        if ((dirtyFlags & 3L) != 0) {
            title.setTextSize(textSize1);

            // h1 to h4 each pad a different view edge: h2 the top of loanMoney, h1 the top of
            // amountLabel, and h3 and h4 the top and bottom of stateLayout.
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(loanMoney, h2);

            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(amountLabel, h1);
            amountLabel.setTextSize(textSize3);

            // v_p pads the root's top and bottom equally; for example, v_p = 8 gives 8 pixels on
            // each edge.
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(mboundView0, v_p);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(mboundView0, v_p);

            mboundView6.setTextSize(textSize4);
            mboundView7.setTextSize(textSize4);
            mboundView8.setTextSize(textSize4);

            // mboundView9 gets all the btn values: minimum width, equal vertical padding and
            // btn_ts as its text size.
            mboundView9.setMinWidth(buttonWidth);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(mboundView9, buttonPadding);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(mboundView9, buttonPadding);
            mboundView9.setTextSize(btn_ts);

            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(stateLayout, h3);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(stateLayout, h4);

            subtitle.setTextSize(textSize2);
        }
    }

    /**
     * Only id 14 is accepted; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setModel((HomeCardCompatInfoModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, because bit 2 alone passes mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from setModel or invalidateAll until executeBindings resets the flags.
            return mDirtyFlags != 0L;
        }
    }
}
