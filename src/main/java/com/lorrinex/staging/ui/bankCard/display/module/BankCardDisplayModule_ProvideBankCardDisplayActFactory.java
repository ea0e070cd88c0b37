/*
 * Factory for the module's activity binding. Each get() calls provideBankCardDisplayAct on the
 * held module and throws NullPointerException if the result is null, so dependents never receive a
 * null activity. The module null check in the constructor runs only when assertions are enabled.
 */
package com.lorrinex.staging.ui.bankCard.display.module;

import com.lorrinex.staging.ui.bankCard.display.BankCardDisplayAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCardDisplayModule_ProvideBankCardDisplayActFactory implements Factory<BankCardDisplayAct>  {
  private final BankCardDisplayModule module;

  public BankCardDisplayModule_ProvideBankCardDisplayActFactory(BankCardDisplayModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BankCardDisplayAct get() {  
    return Preconditions.checkNotNull(module.provideBankCardDisplayAct(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BankCardDisplayAct> create(BankCardDisplayModule module) {  
    return new BankCardDisplayModule_ProvideBankCardDisplayActFactory(module);
  }
}
