/*
 * Wraps a ForgetPasswordModule as a Dagger Factory, so each get call asks the module for its
 * activity and rejects a null result.
 */
package com.lorrinex.staging.ui.account.password.module;

import com.lorrinex.staging.ui.account.password.ForgetPasswordAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordModule_ProvideForgetPasswordActFactory
        implements Factory<ForgetPasswordAct> {
  private final ForgetPasswordModule module;

  public ForgetPasswordModule_ProvideForgetPasswordActFactory(ForgetPasswordModule module) {
    // The assert runs only with JVM assertions enabled; otherwise a null module is stored and
    // fails later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ForgetPasswordAct get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(
        module.provideForgetPasswordAct(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPasswordAct> create(ForgetPasswordModule module) {
    return new ForgetPasswordModule_ProvideForgetPasswordActFactory(module);
  }
}
