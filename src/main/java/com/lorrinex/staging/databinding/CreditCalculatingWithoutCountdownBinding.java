/*
 * Binds one HomeCardCompatInfoModel to a card layout of twelve mapped views, applying the model's
 * padding, text size and minimum width values to them. setModel or setVariable(14, ...) stores the
 * model, marks bit 1 of mDirtyFlags and schedules a rebind. invalidateAll marks bit 2.
 * executeBindings later takes and clears both bits under the lock and, if either was set, pushes
 * every value at once. No fields inside the model are observed, so a change inside it reaches the
 * views only after setModel or invalidateAll is called again.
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

public class CreditCalculatingWithoutCountdownBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and stored at the index given here in the
     * mapped array; the other views are located through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 means the model changed and bit 2 means everything must be rebound; the constructor's
     * invalidateAll replaces the initial -1 with 2.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final RelativeLayout mboundView1;
    public final TextView cardTitle;
    public final LinearLayout stateLayout;
    public final FrameLayout ring;
    public final TextView stateText;
    public final TextView orderTitleText;
    public final TextView loanMoney;
    private HomeCardCompatInfoModel mModel;

    static {
        sViewsWithIds.put(R.id.card_title, 8);
        sViewsWithIds.put(R.id.order_title_text, 9);
        sViewsWithIds.put(R.id.loan_money, 10);
        sViewsWithIds.put(R.id.ring, 11);
    }

    public CreditCalculatingWithoutCountdownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a twelve-slot array: indices 8 to 11 come from sViewsWithIds and the rest are
        // found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cardTitle = (TextView) bindings[8];
        this.loanMoney = (TextView) bindings[10];
        this.stateText = (TextView) bindings[2];
        // The tag only served to locate the view, so it is cleared once the view is held in a
        // field; views placed by id are left untouched.
        this.stateText.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);

        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);

        this.stateLayout = (LinearLayout) bindings[3];
        this.stateLayout.setTag(null);

        this.orderTitleText = (TextView) bindings[9];
        this.ring = (FrameLayout) bindings[11];
        setRootTag(root);

        // Marks everything dirty so the first executeBindings writes the values even if setModel
        // is never called.
        this.invalidateAll();
    }

    public static CreditCalculatingWithoutCountdownBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker, so binding the wrong inflated
        // layout fails at once and the message names the tag that was found.
        if (!"layout/item_home_credit_calculting_without_countdown_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CreditCalculatingWithoutCountdownBinding(bindingComponent, view);
    }

    public void setModel(HomeCardCompatInfoModel model) {
        this.mModel = model;

        synchronized (this) {
            // The OR keeps a pending invalidate-all bit, so a model set before the first rebind
            // still gets every value applied.
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the super constructor was given zero observed fields and so no
        // listener ever calls in.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock; a setModel arriving after this point sets a bit
            // again and schedules another pass, so the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int h3 = 0;
        int textSize4 = 0;
        int jdhStateP = 0;
        int h4 = 0;
        final HomeCardCompatInfoModel model = this.mModel;
        int buttonWidth = 0;
        int v_p = 0;
        int btn_ts = 0;
        int buttonPadding = 0;
        // Values are read only when the model bit or the invalidate-all bit is set; with a null
        // model they all stay 0.
        if ((dirtyFlags & 3L) != 0 && model != null) {
            h3 = model.getH3();
            textSize4 = model.getTs4();
            jdhStateP = model.getJdhStateP();
            h4 = model.getH4();
            buttonWidth = model.getBtnW();
            v_p = model.getVp();
            btn_ts = model.getBtnTs();
            buttonPadding = model.getBtnP();
        }
        // Runs even with a null model, so clearing the model pushes 0 into every padding, text
        // size and minimum width below.
        if ((dirtyFlags & 3L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(stateText, jdhStateP);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(mboundView1, v_p);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(mboundView1, v_p);
            // setTextSize takes scaled pixel units, so a model value of 14 yields 14sp text.
            mboundView4.setTextSize(textSize4);
            mboundView5.setTextSize(textSize4);
            mboundView6.setTextSize(textSize4);
            // mboundView7 alone gets the btn values: a minimum width, equal top and bottom padding
            // and its own text size.
            mboundView7.setMinWidth(buttonWidth);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(mboundView7, buttonPadding);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(mboundView7, buttonPadding);
            mboundView7.setTextSize(btn_ts);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(stateLayout, h3);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(stateLayout, h4);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 14 is the same id that setModel reports through notifyPropertyChanged; any other id
            // is refused and returns false.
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
            // Assigns rather than ORs, since bit 2 alone already passes the mask 3 test.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setModel or invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0L;
        }
    }

}
