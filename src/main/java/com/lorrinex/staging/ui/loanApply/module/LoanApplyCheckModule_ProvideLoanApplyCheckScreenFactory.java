package com.lorrinex.staging.ui.loanApply.module;

import com.lorrinex.staging.ui.loanApply.LoanApplyCheckScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanApplyCheckModule_ProvideLoanApplyCheckScreenFactory implements Factory<LoanApplyCheckScreen> {
  private final LoanApplyCheckModule module;

  public LoanApplyCheckModule_ProvideLoanApplyCheckScreenFactory(LoanApplyCheckModule module) {
    // assert runs only when assertions are enabled. Otherwise a null module shows up only when
    // get() calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public LoanApplyCheckScreen get() {
    // A non-@Nullable provider may not yield null. A null screen throws NullPointerException with
    // this message during injection.
    return Preconditions.checkNotNull(
        module.provideLoanApplyCheckScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoanApplyCheckScreen> create(LoanApplyCheckModule module) {
    return new LoanApplyCheckModule_ProvideLoanApplyCheckScreenFactory(module);
  }
}
