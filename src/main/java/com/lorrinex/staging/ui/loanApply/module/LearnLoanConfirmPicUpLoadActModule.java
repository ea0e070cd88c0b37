/*
 * Binds LearnLoanConfirmPicUpLoadActComponent.Builder as the injector factory for activities keyed
 * by LearnLoanConfirmPicUpLoadAct.
 */
package com.lorrinex.staging.ui.loanApply.module;

import android.app.Activity;

import com.lorrinex.staging.ui.loanApply.LearnLoanConfirmPicUpLoadAct;
import com.lorrinex.staging.ui.loanApply.component.LearnLoanConfirmPicUpLoadActComponent;

import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

public abstract class LearnLoanConfirmPicUpLoadActModule {

    /**
     * The activity class is the map key under which this builder is looked up.
     */
    @ActivityKey(LearnLoanConfirmPicUpLoadAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindYourActivityInjectorFactory(LearnLoanConfirmPicUpLoadActComponent.Builder builder);

}
