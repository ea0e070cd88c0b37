/*
 * Supplies RegisterAct to dependents by asking the wrapped RegisterModule on each get call.
 */
package com.lorrinex.staging.ui.account.register.module;

import com.lorrinex.staging.ui.account.register.RegisterAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterActFactory implements Factory<RegisterAct> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterActFactory(RegisterModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<RegisterAct> create(RegisterModule module) {  
      return new RegisterModule_ProvideRegisterActFactory(module);
  }

  @Override
  public RegisterAct get() {  
    // A null activity held by the module fails here with this message instead of reaching a
    // dependent.
    return Preconditions.checkNotNull(module.provideRegisterAct(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
