/*
 * Supplies LoanApplyAct from a LoanApplyModule, building a new factory that wraps the module.
 */
package com.lorrinex.staging.ui.loanApply.module;

import com.lorrinex.staging.ui.loanApply.LoanApplyAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanApplyModule_ProvideLoanApplyActFactory implements Factory<LoanApplyAct> {
  private final LoanApplyModule module;

  public LoanApplyModule_ProvideLoanApplyActFactory(LoanApplyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoanApplyAct get() {
    // Queries the module each time and turns a null result into a NullPointerException that
    // carries the message below.
    return Preconditions.checkNotNull(
        module.provideLoanApplyAct(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoanApplyAct> create(LoanApplyModule module) {
    return new LoanApplyModule_ProvideLoanApplyActFactory(module);
  }
}
