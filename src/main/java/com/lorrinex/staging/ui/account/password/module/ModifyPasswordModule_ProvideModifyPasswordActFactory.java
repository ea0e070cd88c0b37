/*
 * Wraps a ModifyPasswordModule as a Dagger Factory, so each get call asks the module for its
 * activity and rejects a null result.
 */
package com.lorrinex.staging.ui.account.password.module;

import com.lorrinex.staging.ui.account.password.ModifyPasswordAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPasswordModule_ProvideModifyPasswordActFactory
        implements Factory<ModifyPasswordAct> {
  private final ModifyPasswordModule module;

  public ModifyPasswordModule_ProvideModifyPasswordActFactory(ModifyPasswordModule module) {
    // The assert runs only with JVM assertions enabled; otherwise a null module is stored and
    // fails later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ModifyPasswordAct get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(
        module.provideModifyPasswordAct(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyPasswordAct> create(ModifyPasswordModule module) {
    return new ModifyPasswordModule_ProvideModifyPasswordActFactory(module);
  }
}
