/*
 * Turns an OrderRepaymentInfoModel into display state for two repayment options, paying the
 * current period or settling everything, and checking one option unchecks the other. update must
 * run first: it derives flags, amounts and texts, then picks a default option through the same
 * check-change handlers the UI calls. Each handler writes the chosen amount and receipt type back
 * onto the shared OrderRepaymentInfoModel, copies them into the RepaymentBottomTabModel, and
 * notifies observers of both.
 */
package com.lorrinex.staging.ui.order.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.lorrinex.staging.observable.ObservableModel;
import com.lorrinex.staging.proto.model.OrderRepaymentInfoModel;

public class RepaymentViewModel extends ObservableModel {

    /**
     * Text built from the settle installment count, while curPeriodTotalPeriod uses the schedule
     * count.
     */
    private String totalPeriod;

    /**
     * Set only by update, and both check handlers dereference it, so update must be called before
     * either handler.
     */
    private OrderRepaymentInfoModel orderRepaymentInfoModel;
    /**
     * 是否逾期
     */
    private boolean overDue;
    /**
     * 显示提示信息
     */
    private boolean displayTipMsg;

    /**
     * 提示信息
     */
    private String msg;
    /**
     * 是否显示当期还款选项
     */
    private boolean displayCurPeriodPayOption;
    /**
     * 是否显示结清还款选项
     */
    private boolean displayPayAllOption;

    /**
     * 结清还款总金额
     */
    private String payAllMoney;
    /**
     * 本期总金额
     */
    private String curPeriodMoney;
    /**
     * 当期期数
     */
    private String curPeriodTotalPeriod;

    /**
     * Chosen in update from overDue: one text for an overdue bill, another otherwise.
     */
    private String curPeriodOptionTipMsg;

    /**
     * 默认当期还款选项
     */
    private boolean curPeriodOptionChecked;
    /**
     * 默认结清还款选项
     */
    private boolean payAllOptionChecked;
    /**
     * 当期还款选项是否可用
     */
    private boolean payCurPeriodEnable;
    /**
     * 结清还款选项是否可用
     */
    private boolean payAllEnable;
    //当当期可选时，选中，且金额为当期金额
    //结清可选时不选中，金额为结清金额

    private RepaymentBottomTabModel repaymentBottomTabModel;

    /**
     * This class sets the bottom tab model's fields and triggers its notifyChange.
     */
    public RepaymentViewModel(RepaymentBottomTabModel repaymentBottomTabModel) {
        this.repaymentBottomTabModel = repaymentBottomTabModel;
    }

    public String getCurPeriodOptionTipMsg() {
        return curPeriodOptionTipMsg;
    }

    /**
     * True when at least one option is shown; both display flags come from the "0" checks in
     * update.
     */
    public boolean isDisplayRepayOption() {
        return displayCurPeriodPayOption || displayPayAllOption;
    }

    public boolean defaultCurPeriodOptionChecked() {
        return curPeriodOptionChecked;
    }

    public boolean defaultPayoffOptionChecked() {
        return payAllOptionChecked;
    }

    public boolean isPayAllEnable() {
        return payAllEnable;
    }

    public boolean isPayCurPeriodEnable() {
        return payCurPeriodEnable;
    }

    public boolean isOverDue() {
        return overDue;
    }

    public boolean isDisplayTipMsg() {
        return displayTipMsg;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isDisplayCurPeriodPayOption() {
        return displayCurPeriodPayOption;
    }

    public boolean isDisplayPayAllOption() {
        return displayPayAllOption;
    }

    public String getPayAllMoney() {
        return payAllMoney;
    }

    public String getCurPeriodMoney() {
        return curPeriodMoney;
    }

    public String getCurPeriodTotalPeriod() {
        return curPeriodTotalPeriod;
    }

    public String getTotalPeriod() {
        return totalPeriod;
    }

    public void onCurPeriodOptionCheckChanged(boolean checked) {
        // Does nothing when the state is unchanged, so no notification fires. Unchecking leaves
        // pay-all, the selected money and the bottom tab as they were, and only checking copies
        // the schedule amount, on-time receipt type and overdue data.
        if (checked != curPeriodOptionChecked) {
            this.curPeriodOptionChecked = checked;
            // The options are exclusive: checking this one unchecks the other.
            if (checked) this.payAllOptionChecked = false;
            if (checked) {
                orderRepaymentInfoModel.setSelectedMoney(orderRepaymentInfoModel.getScheduleAmt());
                orderRepaymentInfoModel.setSelectedReceiptType(orderRepaymentInfoModel.getOnTimeType());
                repaymentBottomTabModel.setMoney(orderRepaymentInfoModel.getScheduleAmt());
                repaymentBottomTabModel.setOverDue(orderRepaymentInfoModel.isOverdue());
                repaymentBottomTabModel.setOverDueMoney(orderRepaymentInfoModel.getOverAmt());
                repaymentBottomTabModel.notifyChange();
            }
            notifyChange();
        }
    }

    public void onPayAllOptionCheckChanged(boolean checked) {
        if (checked != payAllOptionChecked) {
            this.payAllOptionChecked = checked;
            // This handler always sets the other option to the opposite state, so unchecking
            // pay-all marks the current-period option checked without changing the selected money.
            this.curPeriodOptionChecked = !this.payAllOptionChecked;
            if (checked) {
                orderRepaymentInfoModel.setSelectedMoney(orderRepaymentInfoModel.getSettleAmt());
                orderRepaymentInfoModel.setSelectedReceiptType(orderRepaymentInfoModel.getSettleType());
                repaymentBottomTabModel.setMoney(orderRepaymentInfoModel.getSettleAmt());
                // The bottom tab never shows overdue while settling, though the overdue amount is
                // still copied.
                repaymentBottomTabModel.setOverDue(false);
                repaymentBottomTabModel.setOverDueMoney(orderRepaymentInfoModel.getOverAmt());
                repaymentBottomTabModel.notifyChange();
            }
            notifyChange();
        }
    }

    /**
     * 深度查找第一个 CompoundButton，可用时将其选中；找到时返回 true
     */
    public boolean performerRadioButton(View v) {
        if (v instanceof CompoundButton) {
            // A disabled button still counts as found and stops the search. Example: a group
            // holding a disabled radio and then an enabled one returns true and checks neither.
            if (((CompoundButton) v).isEnabled()) ((CompoundButton) v).setChecked(true);
            return true;
        } else if (v instanceof ViewGroup) {
            ViewGroup mViewGroup = (ViewGroup) v;
            for (int i = 0; i < mViewGroup.getChildCount(); i++) {
                if (performerRadioButton(mViewGroup.getChildAt(i))) return true;
            }
        }
        return false;
    }

    public void update(OrderRepaymentInfoModel orderRepaymentInfoModel) {
        this.orderRepaymentInfoModel = orderRepaymentInfoModel;
        // Each option is shown only when its flag is exactly "0", so a null flag hides it; overDue
        // likewise needs overFlag "0".
        displayCurPeriodPayOption = "0".equals(orderRepaymentInfoModel.getScheduleFlag());
        displayPayAllOption = "0".equals(orderRepaymentInfoModel.getSettleFlag());
        overDue = "0".equals(orderRepaymentInfoModel.getOverFlag());
        displayTipMsg = !TextUtils.isEmpty(orderRepaymentInfoModel.getReasonMesg());
        msg = orderRepaymentInfoModel.getReasonMesg();
        curPeriodMoney = "¥" + orderRepaymentInfoModel.getScheduleAmt();
        payAllMoney = "¥" + orderRepaymentInfoModel.getSettleAmt();
        curPeriodOptionTipMsg=overDue?"账单已逾期,快去还款吧":"还款不用再等划扣喽~";
        curPeriodTotalPeriod = String.format("共%s期", orderRepaymentInfoModel.getScheduleNper());
        totalPeriod = String.format("共%s期", orderRepaymentInfoModel.getSettleNper());
        // Enabled state simply mirrors visibility, and the bottom tab is visible when either
        // option is available.
        payAllEnable = displayPayAllOption;
        payCurPeriodEnable = displayCurPeriodPayOption;
        repaymentBottomTabModel.setVisible(payAllEnable || payCurPeriodEnable);
        repaymentBottomTabModel.notifyChange();
        // Both checked flags are reset so that the handler calls below always see a change when
        // they pass true.
        curPeriodOptionChecked = false;
        payAllOptionChecked = false;
        // The current-period option is checked whenever it is available, and pay-all only when it
        // is available, current-period was not checked and the bill is not overdue. Example:
        // scheduleFlag "1", settleFlag "0" and overFlag "1" check pay-all and set the selected
        // money to settleAmt. With overFlag "0" instead, neither option is checked.
        onCurPeriodOptionCheckChanged(isDisplayCurPeriodPayOption() && isPayCurPeriodEnable());
        onPayAllOptionCheckChanged(isPayAllEnable() && !defaultCurPeriodOptionChecked() && isDisplayPayAllOption() && !overDue);
        // Covers the case where neither handler saw a change and so neither sent a notification.
        notifyChange();
    }
}
