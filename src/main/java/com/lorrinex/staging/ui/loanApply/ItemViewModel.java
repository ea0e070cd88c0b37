/*
 * Holds only bindable state for one form row, with no logic of its own: completion and visibility
 * flags plus two observable strings.
 */
package com.lorrinex.staging.ui.loanApply;

import android.databinding.ObservableBoolean;

import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.BaseViewModel;

public class ItemViewModel extends BaseViewModel {


    public final ObservableBoolean complete = new ObservableBoolean();
    public final ObservableString rightStr = new ObservableString();
    public final ObservableString rightStr2 = new ObservableString();
    public final ObservableBoolean visible = new ObservableBoolean();

}
