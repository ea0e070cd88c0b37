/*
 * Binds a loan-order card layout to two inputs: a LoanInfoList that supplies the text and status
 * color, and a HomeCardCompatInfoModel that supplies text sizes, paddings and a button minimum
 * width. setLoanInfo and setCardModel, reached directly or through setVariable, store the value,
 * OR a bit into dirtyFlags under the instance lock, notify listeners and request a rebind.
 * executeBindings then takes and clears the flags and runs only the blocks whose input changed:
 * mask 0x5 for the card model and 0x6 for the loan info, and invalidate-all hits both. The two
 * inputs never set the same view property, so either can be refreshed without the other.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;

/**
 * Binding for layout item_home_learn_loan_order_1.
 */

public class HomeLearnLoanOrder1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 12 to 14 hold the views found only by id, and slots 0 to 11 come from binding
        // tags, which gives the 15 passed to mapBindings.
        sViewsWithIds.put(R.id.order_extra_info, 12);
        sViewsWithIds.put(R.id.qishu, 13);
        sViewsWithIds.put(R.id.ring, 14);
    }
    
    public final TextView titleText;
    public final TextView moneyText;
    public final TextView labelSmall;
    private LoanInfoList loanInfo;
    private HomeCardCompatInfoModel cardModel;
    private final android.widget.FrameLayout frameRoot;
    private final android.widget.RelativeLayout cardContainer;
    private final android.view.View statusDivider;
    private final android.widget.TextView remarkText;
    private final android.widget.TextView periodText;
    private final android.widget.TextView actionButton;
    public final TextView dateText;
    // bit 0: cardModel, bit 1: loanInfo, bit 2: invalidate all
    private long dirtyFlags = -1;
    public final android.widget.RelativeLayout headerRow;
    public final TextView loanCodeText;
    public final TextView subtitleText;
    public final android.widget.LinearLayout periodsLayout;
    public final android.widget.FrameLayout ringFrame;

    public HomeLearnLoanOrder1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.moneyText = (TextView) bindings[6];
        this.moneyText.setTag(null);
        this.labelSmall = (TextView) bindings[5];
        this.labelSmall.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.cardContainer = (android.widget.RelativeLayout) bindings[1];
        this.cardContainer.setTag(null);
        this.statusDivider = (android.view.View) bindings[10];
        this.statusDivider.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[11];
        this.remarkText.setTag(null);
        this.periodText = (android.widget.TextView) bindings[7];
        this.periodText.setTag(null);
        this.actionButton = (android.widget.TextView) bindings[9];
        this.actionButton.setTag(null);
        this.dateText = (TextView) bindings[8];
        this.dateText.setTag(null);
        // headerRow, periodsLayout and ringFrame are mapped by id only, so their tags are left as
        // they are.
        this.headerRow = (android.widget.RelativeLayout) bindings[12];
        this.loanCodeText = (TextView) bindings[4];
        this.loanCodeText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.periodsLayout = (android.widget.LinearLayout) bindings[13];
        this.ringFrame = (android.widget.FrameLayout) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Id 37 routes to setLoanInfo and id 14 to setCardModel, each through an unchecked cast, so a
     * value of the wrong type throws ClassCastException. Any other id leaves state alone and
     * returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 37:
                setLoanInfo((LoanInfoList) variable);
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
        synchronized(this) {
                // Sets only bit 0x4, which both masks in executeBindings include, so every bound
                // property is rewritten on the next pass.
                dirtyFlags = 0x4L;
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
    /**
     * The root must carry this exact tag; anything else, including no tag, throws a
     * RuntimeException before any view is mapped.
     */
    public static HomeLearnLoanOrder1Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_home_learn_loan_order_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeLearnLoanOrder1Binding(bindingComponent, view);
    }
    /**
     * Accepts null; the next pass then writes null text and a color of 0 to the loan views.
     */
    public void setLoanInfo(LoanInfoList LoanInfo) {
        this.loanInfo = LoanInfo;
        synchronized(this) {
            // Bit 0x2 is the loanInfo bit. It is OR-ed in, so pending card-model or invalidate-all
            // bits are kept.
            dirtyFlags |= 0x2L;
        }
        // Notifies with the same id that setVariable maps to this setter, then asks for a rebind.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1. A null model makes the next pass apply 0 to every size, padding and width this
     * binding controls.
     */
    public void setCardModel(HomeCardCompatInfoModel CardModel) {
        this.cardModel = CardModel;
        synchronized(this) {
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
        // Taking and zeroing the flags under the lock lets setters called during this pass mark
        // fresh work for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cardModelTs3 = 0;
        int cardModelTs2 = 0;
        int cardModelH1 = 0;
        java.lang.String loanInfoCreateDate = null;
        int cardModelBtnW = 0;
        int cardModelVp = 0;
        int cardModelTs1 = 0;
        int loanInfoStatusColor = 0;
        java.lang.String remarkTextAndroidTextLoanInfoRetMsg = null;
        java.lang.String loanInfoLoanCode = null;
        java.lang.String loanInfoLoanMoney = null;
        int cardModelLargeTextSize = 0;
        int cardModelH2 = 0;
        int cardModelBtnTs = 0;
        java.lang.String periodTextAndroidStringOrderPeriodLoanInfoTotalNper = null;
        int cardModelBtnP = 0;
        java.lang.String loanInfoTotalNper = null;
        // Both inputs are read into locals once, so the same two objects are used for the whole
        // pass even if a setter runs meanwhile.
        com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel cardModel = this.cardModel;
        com.lorrinex.staging.act.bean.LoanInfoList loanInfo = this.loanInfo;

        // 0x5 is the card-model bit 0x1 plus invalidate-all 0x4. A setLoanInfo-only change (0x2)
        // gives 0x2 & 0x5 = 0, so the ten size values are neither read nor applied.
        if (((dirtyFlags & 0x5L) != 0)) {



                if (cardModel != null) {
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
                    // read cardModel.largeTextSize
                    cardModelLargeTextSize = cardModel.getLargeTextSize();
                    // read cardModel.h2
                    cardModelH2 = cardModel.getH2();
                    // read cardModel.btnTs
                    cardModelBtnTs = cardModel.getBtnTs();
                    // read cardModel.btnP
                    cardModelBtnP = cardModel.getBtnP();
                }
        }
        // 0x6 is the loanInfo bit 0x2 plus invalidate-all 0x4, so a setCardModel-only change (0x1)
        // skips this block.
        if (((dirtyFlags & 0x6L) != 0)) {



                // If loanInfo is null, the six values stay null or 0, and the period string is
                // still formatted with a null argument.
                if (loanInfo != null) {
                    // read loanInfo.createDate
                    loanInfoCreateDate = loanInfo.getCreateDate();
                    // read loanInfo.statusColor
                    loanInfoStatusColor = loanInfo.getStatusColor();
                    // read loanInfo.loanCode
                    loanInfoLoanCode = loanInfo.getLoanCode();
                    // read loanInfo.loanMoney
                    loanInfoLoanMoney = loanInfo.getLoanMoney();
                    // read loanInfo.totalNper
                    loanInfoTotalNper = loanInfo.getTotalNper();
                    // read loanInfo.retMsg
                    remarkTextAndroidTextLoanInfoRetMsg = loanInfo.getRetMsg();
                }


                // read @string/format_string_order_period
                periodTextAndroidStringOrderPeriodLoanInfoTotalNper = periodText.getResources().getString(R.string.format_string_order_period, loanInfoTotalNper);
        }
        // Applied under the same mask that read the values, so a skipped block leaves the views'
        // current sizes in place instead of resetting them to 0.
        if (((dirtyFlags & 0x5L) != 0)) {

                // setTextSize takes the int as a scaled-pixel size. ts2 drives both loanCodeText
                // and subtitleText, and vp pads cardContainer equally at top and bottom.
                this.titleText.setTextSize(cardModelTs1);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.moneyText, cardModelH2);
                this.moneyText.setTextSize(cardModelLargeTextSize);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.labelSmall, cardModelH1);
                this.labelSmall.setTextSize(cardModelTs3);
                android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.cardContainer, cardModelVp);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.cardContainer, cardModelVp);
                this.actionButton.setMinWidth(cardModelBtnW);
                android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.actionButton, cardModelBtnP);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.actionButton, cardModelBtnP);
                this.actionButton.setTextSize(cardModelBtnTs);
                this.loanCodeText.setTextSize(cardModelTs2);
                this.subtitleText.setTextSize(cardModelTs2);
        }
        // statusColor feeds both the divider color and the remark text color, so the two always
        // show the same value.
        if (((dirtyFlags & 0x6L) != 0)) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, loanInfoLoanMoney);
                com.lorrinex.staging.util.BindingAdapters.setColor(this.statusDivider, loanInfoStatusColor);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, remarkTextAndroidTextLoanInfoRetMsg);
                com.lorrinex.staging.util.BindingAdapters.setTextColor(this.remarkText, loanInfoStatusColor);
                com.lorrinex.staging.util.BindingAdapters.setText(this.periodText, periodTextAndroidStringOrderPeriodLoanInfoTotalNper);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, loanInfoCreateDate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.loanCodeText, loanInfoLoanCode);
        }
    }
}
