/*
 * Declares a dagger-android injector for LearnLoanConfirmPicUpLoadAct and its Builder, which
 * LearnLoanConfirmPicUpLoadActModule maps to that activity.
 */
package com.lorrinex.staging.ui.loanApply.component;

import com.lorrinex.staging.ui.loanApply.LearnLoanConfirmPicUpLoadAct;

import dagger.android.AndroidInjector;

public interface LearnLoanConfirmPicUpLoadActComponent extends AndroidInjector<LearnLoanConfirmPicUpLoadAct> {

    abstract class Builder extends AndroidInjector.Builder<LearnLoanConfirmPicUpLoadAct>{

    }

}
