/*
 * Observable state for the repayment bottom bar: whether it is shown, whether it is overdue, and
 * the amounts. RepaymentViewModel fills it in, and the setters do not notify, so callers must call
 * notifyChange afterwards.
 */
package com.lorrinex.staging.ui.order.presenter;

import com.lorrinex.staging.observable.ObservableModel;

public class RepaymentBottomTabModel extends ObservableModel {

    private boolean visible;

    private boolean overDue;

    private String overDueMoney;

    /**
     * Raw amount text; RepaymentViewModel copies scheduleAmt or settleAmt here without the ¥
     * prefix it uses for the option rows.
     */
    private String money;


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOverDueMoney() {
        return overDueMoney;
    }

    public void setOverDueMoney(String overDueMoney) {
        this.overDueMoney = overDueMoney;
    }

    public void setOverDue(boolean overDue) {
        this.overDue = overDue;
    }

    public boolean isOverDue() {
        return overDue;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
