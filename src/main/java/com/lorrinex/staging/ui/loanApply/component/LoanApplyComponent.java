/*
 * Activity-scoped component that injects LoanApplyAct and creates one child component for each
 * screen, each built from the module that holds its screen instance.
 */
package com.lorrinex.staging.ui.loanApply.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyCheckModule;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyConfirmModule;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyProtoConfirmModule;

/**
 *主要作用在各个Screen需要的依赖，由它注入，
 * 有对应的Screen进行Screen的子组件注入
 */
@ActivityScope
public interface LoanApplyComponent {

    LoanApplyAct inject(LoanApplyAct loanApplyAct);

    /**
     * Each factory method takes the module whose provide method returns its screen, so the child
     * component can supply that screen while injecting it.
     */
    LoanApplyCheckComponent newLoanApplyCheckComponent(LoanApplyCheckModule loanApplyCheckModule);

    LoanApplyConfirmComponent newLoanApplyConfirmComponent(LoanApplyConfirmModule loanApplyConfirmModule);

    LoanApplyProtoConfirmComponent newLoanApplyProtoConfirmComponent(LoanApplyProtoConfirmModule module);

}
