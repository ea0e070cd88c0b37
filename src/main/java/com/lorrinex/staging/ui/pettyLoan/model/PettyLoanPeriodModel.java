/*
 * Observable model holding a loan period picked in a RadioGroup. Each radio button's tag carries
 * its period as an integer string. A non-positive check id, as when the selection is cleared,
 * resets the period to 0.
 */
package com.lorrinex.staging.ui.pettyLoan.model;

import android.databinding.BaseObservable;
import android.view.View;
import android.widget.RadioGroup;

public class PettyLoanPeriodModel extends BaseObservable{
    private int period;

    public int getPeriod() {
        return period;
    }

    public void onValueChanged(RadioGroup group,int checkId){
        if(checkId > 0){
            final View btn = group.findViewById(checkId);
            period = Integer.parseInt(btn.getTag().toString());
        }else{
            period = 0;
        }
        notifyChange();
    }

    public void setPeriod(int period) {
        this.period = period;
        notifyChange();
    }
}
