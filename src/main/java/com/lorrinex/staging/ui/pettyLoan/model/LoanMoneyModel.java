/*
 * Observable data-binding model for a loan amount picked on a 0–100 seek bar between a fixed
 * minimum and maximum. User drags go through onValueChanged, which turns the progress into an
 * amount, stores it as both an int and a string, and notifies bound views. setSelectedMoney sets
 * an in-range amount directly, and money2Progress maps an amount back to a bar position.
 */
package com.lorrinex.staging.ui.pettyLoan.model;

import android.databinding.BaseObservable;
import android.widget.SeekBar;

public class LoanMoneyModel extends BaseObservable{
    private final double mMinMoney;
    private final double mMaxMoney;
    private String curLoanMoney;
    private int selectedMoney;


    public LoanMoneyModel(final double minMoney,final double maxMoney){
        mMinMoney = minMoney;
        mMaxMoney = maxMoney;
    }
    /**
     * Adds the chosen fraction of the span to the minimum and truncates to a multiple of 100. For
     * example, with min 500, max 5000 and progress 37, the result is 500 + 4500 × 0.37 = 2165,
     * which becomes 2100. A max below min gives a span of 0, so every progress yields the
     * truncated minimum.
     */
    private int progress2Money(final int progress){

        final double gap = mMaxMoney - mMinMoney;
        final double range = gap < 0? 0: gap;
        final double rate = progress/100f;
        return ((int)((mMinMoney + range*rate)/100))*100;
    }

    public String getCurLoanMoney() {
        return curLoanMoney;
    }
    public int getCurLoanMoneyInt() {
        return selectedMoney;
    }
    public double getMaxMoney() {
        return mMaxMoney;
    }

    public double getMinMoney() {
        return mMinMoney;
    }

    /**
     * Inverse mapping, truncated toward zero, so a round trip can drift. For example, 2100 with
     * min 500 and max 5000 gives 1600 / 4500 × 100 = 35.5, which becomes 35, not 37. Amounts at or
     * below the minimum return 0.
     */
    public int money2Progress(final double money){
        if(money <=mMinMoney) return 0;
        return (int) (((money - mMinMoney) / (mMaxMoney - mMinMoney))*100);
    }

    /**
     * Only reacts to changes made by the user.
     * A progress below 100 maps into the money range, rounded down to a multiple of 100;
     * a progress of 100 selects the maximum.
     */
    public void onValueChanged(SeekBar seekBar,
                               int progress,boolean fromUser){

        if(fromUser){
           if(progress < 100){
               selectedMoney =  progress2Money(progress);
               curLoanMoney =String.valueOf(selectedMoney);
               notifyChange();
           }else{
               selectedMoney = (int) mMaxMoney;
               curLoanMoney = String.valueOf(selectedMoney);
               notifyChange();
           }
        }
    }

    /**
     * Silently ignores amounts outside [min, max]; fractional amounts are truncated to int for
     * both stored forms.
     */
    public void setSelectedMoney(final double money){
        if(money < mMinMoney || mMaxMoney < money) return;
        selectedMoney = (int) money;
        curLoanMoney = String.valueOf((int)money);
        notifyChange();

    }
}
