/*
 * Describes one installment plan: low and high period counts and rates, an amount, period values,
 * plan ids and a name, plus an observable selected flag. The numeric fields are boxed types with
 * getters only, while the string fields can also be set.
 */
package com.lorrinex.staging.proto.model;

import android.databinding.ObservableBoolean;

public class PlansModel {
    /**
     * This is a public ObservableBoolean from Android data binding, so bound views update when
     * set(...) changes it. It starts false and has no getter.
     */
    public ObservableBoolean selected = new ObservableBoolean();


    /**
     * The boxed Integer and Double fields read as null when absent, so unboxing them without a
     * check throws NullPointerException.
     */
    private Integer highNper;
    private Double highRate;
    private String id;
    private Integer lowNper;
    private Double lowRate;
    private String money;
    private String nper;
    private Integer orgNper;
    private String planId;
    private String planName;
    private String userNper;

    public Integer getHighNper() {
        return highNper;
    }

    public Double getHighRate() {
        return highRate;
    }

    public String getId() {
        return id;
    }

    public Integer getLowNper() {
        return lowNper;
    }

    public Double getLowRate() {
        return lowRate;
    }

    public String getMoney() {
        return money;
    }

    public String getNper() {
        return nper;
    }

    public Integer getOrgNper() {
        return orgNper;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getUserNper() {
        return userNper;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNper(String nper) {
        this.nper = nper;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setUserNper(String userNper) {
        this.userNper = userNper;
    }
}
