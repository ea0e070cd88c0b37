/*
 * Binds a personal-loan order card to two inputs. A LoanInfoList supplies the loan code, date,
 * money, period, remark text and status color, and a HomeCardCompatInfoModel supplies text sizes,
 * paddings and the button's minimum width. setLoanInfo and setCardModel store their value, OR
 * their bit into the shared dirtyFlags under the instance lock, notify and request a rebind.
 * executeBindings then takes and clears the flags and refreshes only the side that changed: mask
 * 0x5 for the model and 0x6 for the loan, with invalidate-all in both.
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
 * Binding for layout item_home_personal_loan_order_1.
 */

public class HomePersonalLoanOrder1Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // qishu and ring are found by id at slots 13 and 14, and slots 0 to 12, headerRow
        // included, come from binding tags, which makes the 15 given to mapBindings.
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
    private final android.widget.TextView actionButton;
    private final android.view.View statusDivider;
    private final android.widget.TextView remarkText;
    private final android.widget.TextView periodText;
    public final TextView dateText;
    public final android.widget.RelativeLayout headerRow;
    public final TextView loanCodeText;
    public final TextView subtitleText;
    public final android.widget.LinearLayout periodsLayout;
    public final android.widget.FrameLayout ringFrame;
    // bit 0: cardModel, bit 1: loanInfo, bit 2: invalidate all
    private long dirtyFlags = -1;

    public HomePersonalLoanOrder1Binding(DataBindingComponent bindingComponent, View root) {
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
        this.actionButton = (android.widget.TextView) bindings[10];
        this.actionButton.setTag(null);
        this.statusDivider = (android.view.View) bindings[11];
        this.statusDivider.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[12];
        this.remarkText.setTag(null);
        this.periodText = (android.widget.TextView) bindings[8];
        this.periodText.setTag(null);
        this.dateText = (TextView) bindings[9];
        this.dateText.setTag(null);
        // headerRow carries a binding tag here, and executeBindings sets its top and bottom
        // paddings from h3 and h4.
        this.headerRow = (android.widget.RelativeLayout) bindings[7];
        this.headerRow.setTag(null);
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
     * Id 37 routes to setLoanInfo and id 14 to setCardModel through unchecked casts, so a
     * mismatched type throws ClassCastException; any other id returns false and changes nothing.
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
                // Bit 0x4 lies in both 0x5 and 0x6, so the next pass reads and applies both
                // inputs.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, from construction until an executeBindings pass
        // clears the word.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static HomePersonalLoanOrder1Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact tag, otherwise a RuntimeException is thrown that shows
        // the tag found.
        if (!"layout/item_home_personal_loan_order_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePersonalLoanOrder1Binding(bindingComponent, view);
    }
    /**
     * null is accepted; the loan views then get null text, and statusColor 0 reaches the divider
     * and the remark text.
     */
    public void setLoanInfo(LoanInfoList LoanInfo) {
        this.loanInfo = LoanInfo;
        synchronized(this) {
            // OR-ing bit 0x2 keeps any card-model or invalidate-all bit already pending.
            dirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to setLoanInfo, then schedules executeBindings.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * A null model leads the next pass to set every size, padding and width it controls to 0.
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
        // Snapshots and zeroes the flags under the lock, so a setter called during this pass sets
        // a bit that survives to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int cardModelH3 = 0;
        int cardModelH4 = 0;
        int cardModelTs3 = 0;
        int cardModelTs2 = 0;
        int cardModelH1 = 0;
        java.lang.String loanInfoCreateDate = null;
        int cardModelBtnW = 0;
        int cardModelVp = 0;
        int loanInfoStatusColor = 0;
        int cardModelTs1 = 0;
        java.lang.String remarkTextAndroidTextLoanInfoRetMsg = null;
        java.lang.String loanInfoLoanCode = null;
        java.lang.String loanInfoLoanMoney = null;
        int cardModelLargeTextSize = 0;
        int cardModelH2 = 0;
        int cardModelBtnTs = 0;
        java.lang.String periodTextAndroidStringOrderPeriodLoanInfoTotalNper = null;
        int cardModelBtnP = 0;
        java.lang.String loanInfoTotalNper = null;
        // Each input is read into a local once, so the whole pass works on one pair of objects.
        com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel cardModel = this.cardModel;
        com.lorrinex.staging.act.bean.LoanInfoList loanInfo = this.loanInfo;

        // 0x5 is the model bit 0x1 plus invalidate-all 0x4. For example, a setLoanInfo-only change
        // gives 0x2 & 0x5 = 0, so the twelve model values are left unread.
        if (((dirtyFlags & 0x5L) != 0)) {



                // Without a model, every value stays 0 and is still applied by the block below.
                if (cardModel != null) {
                    // read cardModel.h3
                    cardModelH3 = cardModel.getH3();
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
        // 0x6 is the loan bit 0x2 plus invalidate-all 0x4, so a setCardModel-only change (0x1)
        // skips both loan blocks.
        if (((dirtyFlags & 0x6L) != 0)) {



                // With a null loanInfo the strings stay null and statusColor stays 0, and the
                // period format still runs with a null argument.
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
        // Same mask as the model read, so views keep their current sizes whenever only loanInfo
        // changed.
        if (((dirtyFlags & 0x5L) != 0)) {

                this.titleText.setTextSize(cardModelTs1);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.moneyText, cardModelH2);
                this.moneyText.setTextSize(cardModelLargeTextSize);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.labelSmall, cardModelH1);
                this.labelSmall.setTextSize(cardModelTs3);
                android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.cardContainer, cardModelVp);
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.cardContainer, cardModelVp);
                // btnP pads the button equally above and below, and btnW sets its minimum width.
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.actionButton, cardModelBtnP);
                android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.actionButton, cardModelBtnP);
                this.actionButton.setMinWidth(cardModelBtnW);
                this.actionButton.setTextSize(cardModelBtnTs);
                // h3 and h4 pad headerRow separately on top and bottom, while ts2 sizes both
                // loanCodeText and subtitleText.
                android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.headerRow, cardModelH3);
                android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.headerRow, cardModelH4);
                this.loanCodeText.setTextSize(cardModelTs2);
                this.subtitleText.setTextSize(cardModelTs2);
        }
        // Same mask as the loan read, so loan text is written only in the pass that just read it.
        if (((dirtyFlags & 0x6L) != 0)) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, loanInfoLoanMoney);
                // statusColor sets both the divider color and the remark text color, so the two
                // always match.
                com.lorrinex.staging.util.BindingAdapters.setColor(this.statusDivider, loanInfoStatusColor);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, remarkTextAndroidTextLoanInfoRetMsg);
                com.lorrinex.staging.util.BindingAdapters.setTextColor(this.remarkText, loanInfoStatusColor);
                com.lorrinex.staging.util.BindingAdapters.setText(this.periodText, periodTextAndroidStringOrderPeriodLoanInfoTotalNper);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, loanInfoCreateDate);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.loanCodeText, loanInfoLoanCode);
        }
    }
}
