/*
 * Declares a dagger-android injector for CommonLoanerEditAct, together with the Builder that
 * CommonLoanerActModule binds as that activity's injector factory.
 */
package com.lorrinex.staging.ui.loanApply.component;

import com.lorrinex.staging.ui.loanApply.CommonLoanerEditAct;

import dagger.android.AndroidInjector;

/**
 * dagger实现依赖注入，Android设计组件需要继承AndroidInjector
 */
public interface CommonLoanerActComponent extends AndroidInjector<CommonLoanerEditAct> {

    abstract class Builder extends AndroidInjector.Builder<CommonLoanerEditAct>{

    }

}
