/*
 * Binds a HomeCardCompatInfoModel to a twelve-view card layout. It sets text sizes on the title,
 * the subtitle and three text views, padding on the state text, the state layout and the inner
 * container, and the btn sizing on mboundView9. setModel marks dirty bit 1 and invalidateAll sets
 * bit 2. executeBindings applies every value whenever either bit is pending. Nothing inside the
 * model is observed, so edits to a model that is already set show only after setModel or
 * invalidateAll runs again.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;

public class CreditUnderArtificialBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only loan_money and ring are placed by id, in slots 10 and 11; every other bound view is
     * found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 tracks the model and bit 2 a full rebind; the invalidateAll in the constructor
     * overwrites the -1 start value with 2.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    private final RelativeLayout mboundView1;
    public final TextView loanMoney;
    public final LinearLayout stateLayout;
    public final FrameLayout ring;
    public final TextView subtitle;
    public final TextView title;
    public final TextView stateText;
    private HomeCardCompatInfoModel mModel;

    static {
        sViewsWithIds.put(R.id.loan_money, 10);
        sViewsWithIds.put(R.id.ring, 11);
    }

    public CreditUnderArtificialBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Resolves all twelve views in one pass over the hierarchy under root.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        this.title = (TextView) bindings[2];
        // Each tag used for lookup is cleared once its view is stored; loanMoney and ring, found
        // by id, are left alone.
        this.title.setTag(null);

        this.loanMoney = (TextView) bindings[10];
        this.stateText = (TextView) bindings[4];
        this.stateText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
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
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        this.ring = (FrameLayout) bindings[11];
        setRootTag(root);

        // Guarantees a first pass that writes all values, with zeros if no model is ever set.
        this.invalidateAll();
    }

    public static CreditUnderArtificialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string may be bound; anything else throws,
        // naming the tag it found.
        if (!"layout/item_home_credit_under_artificial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditUnderArtificialBinding(bindingComponent, view);
    }

    public void setModel(HomeCardCompatInfoModel model) {
        this.mModel = model;


        synchronized (this) {
            // ORed so that a pending full rebind from the constructor is not downgraded.
            mDirtyFlags |= 1;
        }

        // Reports variable id 14, the same id that setVariable maps to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 was passed to super), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared atomically; a setModel that races this pass marks the flags dirty
            // again and schedules its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int textSize4 = 0;
        int jdhStateP = 0;
        int h4 = 0;
        final HomeCardCompatInfoModel model = this.mModel;
        int textSize2 = 0;
        int buttonWidth = 0;
        int v_p = 0;
        int textSize1 = 0;
        int btn_ts = 0;
        int buttonPadding = 0;
        // Mask 3 matches either the model bit or the full-rebind bit; a null model leaves every
        // value at 0.
        if ((dirtyFlags & 3) != 0 && model != null) {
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
        // Applied whenever the mask matches, including with a null model, in which case every size
        // and padding becomes 0.
        if ((dirtyFlags & 3) != 0) {
            title.setTextSize(textSize1);

            // jdhStateP feeds both the top padding of the state text here and the top padding of
            // the state layout below.
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(stateText, jdhStateP);

            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(mboundView1, v_p);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(mboundView1, v_p);

            mboundView6.setTextSize(textSize4);
            mboundView7.setTextSize(textSize4);
            mboundView8.setTextSize(textSize4);

            // mboundView9 receives all the btn values: minimum width, identical top and bottom
            // padding, and btn_ts as its text size.
            mboundView9.setMinWidth(buttonWidth);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(mboundView9, buttonPadding);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(mboundView9, buttonPadding);
            mboundView9.setTextSize(btn_ts);

            // The top edge reuses jdhStateP, while the bottom edge takes h4.
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(stateLayout, jdhStateP);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(stateLayout, h4);

            // setTextSize reads the int as scaled pixels, so ts2 = 12 gives 12sp.
            subtitle.setTextSize(textSize2);
        }
    }

    /**
     * Accepts only id 14 and returns true for it; any other id leaves the binding unchanged and
     * returns false.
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
            // A plain assignment is enough, because bit 2 alone passes every mask 3 test in
            // executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from setModel or invalidateAll until the next executeBindings resets the
            // flags.
            return mDirtyFlags != 0;
        }
    }

}
