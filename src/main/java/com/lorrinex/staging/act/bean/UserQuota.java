/*
 * Holds four quota amounts as BigDecimal, in available and total pairs for sceneCons and takeCash.
 * Getters and setters pass values straight through with no check that an available amount stays
 * within its total, and any amount never set is null.
 */
package com.lorrinex.staging.act.bean;

import java.math.BigDecimal;

public class UserQuota {

    //可用额度
    private BigDecimal sceneConsAvailableAmount;

    /**
     * BigDecimal keeps decimal amounts exact, so 0.1 plus 0.2 gives 0.3 rather than a binary
     * floating-point approximation.
     */
    private BigDecimal sceneConsTotalAmount;

    private BigDecimal takeCashAvailableAmount;

    private BigDecimal takeCashTotalAmount;

    public BigDecimal getSceneConsAvailableAmount() {
        return sceneConsAvailableAmount;
    }

    public void setSceneConsAvailableAmount(BigDecimal sceneConsAvailableAmount) {
        this.sceneConsAvailableAmount = sceneConsAvailableAmount;
    }

    public BigDecimal getSceneConsTotalAmount() {
        return sceneConsTotalAmount;
    }

    public void setSceneConsTotalAmount(BigDecimal sceneConsTotalAmount) {
        this.sceneConsTotalAmount = sceneConsTotalAmount;
    }

    public BigDecimal getTakeCashAvailableAmount() {
        return takeCashAvailableAmount;
    }

    public void setTakeCashAvailableAmount(BigDecimal takeCashAvailableAmount) {
        this.takeCashAvailableAmount = takeCashAvailableAmount;
    }

    public BigDecimal getTakeCashTotalAmount() {
        return takeCashTotalAmount;
    }

    public void setTakeCashTotalAmount(BigDecimal takeCashTotalAmount) {
        this.takeCashTotalAmount = takeCashTotalAmount;
    }
}
