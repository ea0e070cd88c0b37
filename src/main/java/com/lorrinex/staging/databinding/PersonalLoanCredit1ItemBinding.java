/*
 * Binds a home-screen credit card row to two models. HomeCardCompatInfoModel supplies text sizes,
 * a button width and paddings, and PersonalLoanCreditLineModel supplies the used and residual
 * credit texts. Dirty bits are split by source: 0x1 for a new credit line object, 0x2 for new card
 * info, 0x4 and 0x8 for field 56 and field 44 change events on the credit line, and 0x10 for
 * invalidateAll. executeBindings masks the snapshot per output, so a field event rewrites only its
 * own text, while new card info or a full refresh reapplies every size and padding. Only the
 * credit line is registered for change events.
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
import com.lorrinex.staging.ui.home.home.model.PersonalLoanCreditLineModel;

public class PersonalLoanCredit1ItemBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * No view here is reached by id alone. Slots 1 to 12 are all found by binding tags, so the map
     * is null.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private final RelativeLayout rootLayout;
    public final LinearLayout jdhStateLayout;
    public final TextView titleText;
    private final TextView usedCreditValue;
    private final TextView actionButton;
    public final LinearLayout hintLayout;
    private final TextView usedLabel;
    private final TextView residualCreditValue;
    private final TextView labelBottom;
    private final TextView unitLabel;
    public final TextView hintText;
    private final TextView residualLabel;
    private final TextView labelTop;
    private HomeCardCompatInfoModel cardInfo;
    private PersonalLoanCreditLineModel creditLine;
    /**
     * Starts at all ones. The constructor's invalidateAll sets it to 0x10.
     */
    private long dirtyFlags = -1;
    public PersonalLoanCredit1ItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-model slot, local field 0. setCreditLine registers the model
        // in that slot and onFieldChange dispatches its events.
        super(bindingComponent, root, 1);
        // Fills 13 slots: the root at 0 and the tagged views at 1 to 12, each of which then has
        // its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.jdhStateLayout = (LinearLayout) bindings[3];
        this.jdhStateLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelTop = (TextView) bindings[10];
        this.labelTop.setTag(null);
        this.labelBottom = (TextView) bindings[11];
        this.labelBottom.setTag(null);
        this.actionButton = (TextView) bindings[12];
        this.actionButton.setTag(null);
        this.usedLabel = (TextView) bindings[4];
        this.usedLabel.setTag(null);
        this.usedCreditValue = (TextView) bindings[5];
        this.usedCreditValue.setTag(null);
        this.residualLabel = (TextView) bindings[6];
        this.residualLabel.setTag(null);
        this.residualCreditValue = (TextView) bindings[7];
        this.residualCreditValue.setTag(null);
        this.unitLabel = (TextView) bindings[9];
        this.unitLabel.setTag(null);
        this.hintLayout = (LinearLayout) bindings[8];
        this.hintLayout.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps change events from the registered credit line to dirty bits and reports whether a bit
     * was raised. Unknown field ids raise nothing and return false. For example, a field 56 event
     * sets 0x4, which only the used-text masks 0x1d and 0x15 test, so only the used value is
     * rewritten.
     */
    private boolean onChangeCreditLine(PersonalLoanCreditLineModel creditLine, int fieldId) {
        boolean localVariableInvalidated = false;
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
                }
            return true;
        }
        else {
            switch (fieldId) {
        
                case 56: {
                    synchronized(this) {
                            dirtyFlags |= 0x4;
                    }
                    localVariableInvalidated = true;
                    break;
                }
                case 44: {
                    synchronized(this) {
                            dirtyFlags |= 0x8;
                    }
                    localVariableInvalidated = true;
                    break;
                }
            }
        }
        return localVariableInvalidated;
    }

    /**
     * Raises 0x2 but does not register the object with updateRegistration. Only this setter or
     * invalidateAll causes its values to be applied again.
     */
    public void setCardInfo(HomeCardCompatInfoModel cardInfo) {
        this.cardInfo = cardInfo;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setCreditLine(PersonalLoanCreditLineModel creditLine) {
        // Moves the local field 0 registration to the new model, or drops it for null, before
        // storing it. Change events from a previous credit line then no longer reach
        // onChangeCreditLine.
        updateRegistration(0, creditLine);
        this.creditLine = creditLine;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and raises no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeCreditLine((PersonalLoanCreditLineModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cardInfoH3 = 0;
        int cardInfoTs4 = 0;
        int cardInfoJdhStateP = 0;
        java.lang.String creditLineResidualCreditLine = null;
        int cardInfoH4 = 0;
        int cardInfoTs3 = 0;
        int cardInfoButtonWidth = 0;
        int cardInfoVp = 0;
        java.lang.String creditLineUsedCreditLine = null;
        com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel cardInfo = this.cardInfo;
        com.lorrinex.staging.ui.home.home.model.PersonalLoanCreditLineModel creditLine = this.creditLine;
        int cardInfoTs2 = 0;
        int cardInfoTs1 = 0;
        int cardInfoLargeTextSize = 0;
        int cardInfoBtnTs = 0;
        int cardInfoButtonPadding = 0;

        // 0x12 is new card info (0x2) or a full refresh (0x10). A credit line field event alone,
        // for example flags 0x4, gives 0x4 & 0x12 = 0, so no size or padding is read.
        if ((dirtyFlags & 0x12L) != 0) {

                // With null card info, every size and padding stays 0, and those zeros are applied
                // to the views below.
                if (cardInfo != null) {
                    // read cardInfo.h3
                    cardInfoH3 = cardInfo.getH3();
                    // read cardInfo.ts4
                    cardInfoTs4 = cardInfo.getTs4();
                    // read cardInfo.jdhStateP
                    cardInfoJdhStateP = cardInfo.getJdhStateP();
                    // read cardInfo.h4
                    cardInfoH4 = cardInfo.getH4();
                    // read cardInfo.ts3
                    cardInfoTs3 = cardInfo.getTs3();
                    // read cardInfo.ts2
                    cardInfoTs2 = cardInfo.getTs2();
                    // read cardInfo.btnW
                    cardInfoButtonWidth = cardInfo.getBtnW();
                    // read cardInfo.vp
                    cardInfoVp = cardInfo.getVp();
                    // read cardInfo.ts1
                    cardInfoTs1 = cardInfo.getTs1();
                    // read cardInfo.largeTextSize
                    cardInfoLargeTextSize = cardInfo.getLargeTextSize();
                    // read cardInfo.btnTs
                    cardInfoBtnTs = cardInfo.getBtnTs();
                    // read cardInfo.btnP
                    cardInfoButtonPadding = cardInfo.getBtnP();
                }
        }
        // 0x1d combines the full refresh, both field bits and a new credit line
        // (0x10|0x8|0x4|0x1). The inner masks split it so each text is read only when its own
        // field bit or a whole-model bit is set.
        if ((dirtyFlags & 0x1dL) != 0) {


                // 0x19 = 0x10|0x8|0x1: the residual text is read on refresh, on a new model, or on
                // a field 44 event.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (creditLine != null) {
                            // read creditLine.residualCreditLine
                            creditLineResidualCreditLine = creditLine.getResidualCreditLine();
                        }
                }
                // 0x15 = 0x10|0x4|0x1: the used text is read on refresh, on a new model, or on a
                // field 56 event.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (creditLine != null) {
                            // read creditLine.usedCreditLine
                            creditLineUsedCreditLine = creditLine.getUsedCreditLine();
                        }
                }
        }

        if ((dirtyFlags & 0x12L) != 0) {

            // setMinWidth and the padding adapters take pixels, while single-argument setTextSize
            // treats its value as scaled pixels. The card info ints are therefore applied in those
            // units.
            this.actionButton.setMinWidth(cardInfoButtonWidth);
            this.actionButton.setTextSize(cardInfoBtnTs);
            this.hintText.setTextSize(cardInfoTs2);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.jdhStateLayout, cardInfoJdhStateP);
            // ts4 sizes both small labels and the unit label alike, while ts3 covers the two
            // credit labels.
            this.labelBottom.setTextSize(cardInfoTs4);
            this.labelTop.setTextSize(cardInfoTs4);
            this.residualCreditValue.setTextSize(cardInfoLargeTextSize);
            this.residualLabel.setTextSize(cardInfoTs3);
            this.titleText.setTextSize(cardInfoTs1);
            this.unitLabel.setTextSize(cardInfoTs4);
            this.usedCreditValue.setTextSize(cardInfoLargeTextSize);
            this.usedLabel.setTextSize(cardInfoTs3);
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.actionButton, cardInfoButtonPadding);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.actionButton, cardInfoButtonPadding);
            // The hint layout takes separate paddings, h3 on top and h4 at the bottom.
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.hintLayout, cardInfoH4);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.hintLayout, cardInfoH3);
            // vp pads the root equally at top and bottom.
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, cardInfoVp);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.rootLayout, cardInfoVp);
        }
        // Uses the same mask as the read, so a pass triggered only by field 44 leaves the used
        // value untouched.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.usedCreditValue, creditLineUsedCreditLine);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.residualCreditValue, creditLineResidualCreditLine);
        }
    }

    /**
     * Routes id 14 to setCardInfo and id 34 to setCreditLine and returns false for other ids. A
     * value of the wrong type under either id throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 14:
                setCardInfo((HomeCardCompatInfoModel) variable);
                break;
            case 34:
                setCreditLine((PersonalLoanCreditLineModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings (0x12, 0x1d, 0x19 and 0x15), so
                // a full refresh rewrites every view.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Accepts only a root tagged with the item_personal_loan_credit_1 layout name; any other tag
     * throws RuntimeException.
     */
    public static PersonalLoanCredit1ItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_personal_loan_credit_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalLoanCredit1ItemBinding(bindingComponent, view);
    }
}
