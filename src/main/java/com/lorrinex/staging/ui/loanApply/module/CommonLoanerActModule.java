/*
 * Maps CommonLoanerEditAct, through its ActivityKey, to the injector factory built by
 * CommonLoanerActComponent.Builder, so that activity is injected through that component.
 */
package com.lorrinex.staging.ui.loanApply.module;

import android.app.Activity;

import com.lorrinex.staging.ui.loanApply.CommonLoanerEditAct;
import com.lorrinex.staging.ui.loanApply.component.CommonLoanerActComponent;

import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

public abstract class CommonLoanerActModule {

    /**
     * 绑定CommonLoanerEditAct对应的注入器工厂
     */
    @ActivityKey(CommonLoanerEditAct.class)
    abstract AndroidInjector.Factory<? extends Activity> bindYourActivityInjectorFactory(CommonLoanerActComponent.Builder builder);

}
