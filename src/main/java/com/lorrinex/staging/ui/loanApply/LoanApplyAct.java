/*
 * Activity that hosts the loan application flow, starting on LoanApplyCheckScreen. onPreCreate
 * builds the loan-apply Dagger component from the application's biz component. onCreate injects
 * the presenter from that component and hands it the launching intent. Screens reach the same
 * component through getLoanApplyComponent.
 */
package com.lorrinex.staging.ui.loanApply;

import android.content.Context;
import android.os.Bundle;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.ui.FlowContainerActivity;
import com.lorrinex.staging.ui.loanApply.component.LoanApplyComponent;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyModule;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyPresenter;

public class LoanApplyAct extends FlowContainerActivity {

  public LoanApplyPresenter mLoanApplyPresenter;

  private LoanApplyComponent loanApplyComponent;

  @Override
  protected FlowScreen onCreateDefaultScreen() {
    return new LoanApplyCheckScreen();
  }

  /**
   * Returns null until onPreCreate has run; screens build their own subcomponents from it.
   */
  public LoanApplyComponent getLoanApplyComponent() {
    return loanApplyComponent;
  }

  @Override
  protected void onPreCreate(Context context) {
    super.onPreCreate(context);
    initLoanApplyComponent(context);
  }

  private void initLoanApplyComponent(Context context) {
    loanApplyComponent = StagingApplication.from(context)
        .getBizComponent()
        .loanApplyComponent(new LoanApplyModule(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come before prepareData, which would otherwise be called on a null
    // presenter.
    getLoanApplyComponent().inject(this);
    mLoanApplyPresenter.prepareData(getIntent());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

}
