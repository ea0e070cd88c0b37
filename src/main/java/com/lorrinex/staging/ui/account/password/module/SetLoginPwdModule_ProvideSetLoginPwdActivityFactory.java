/*
 * Wraps a SetLoginPwdModule as a Dagger Factory, so each get call asks the module for its activity
 * and rejects a null result.
 */
package com.lorrinex.staging.ui.account.password.module;

import com.lorrinex.staging.ui.account.password.SetLoginPwdActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetLoginPwdModule_ProvideSetLoginPwdActivityFactory
        implements Factory<SetLoginPwdActivity> {
  private final SetLoginPwdModule module;

  public SetLoginPwdModule_ProvideSetLoginPwdActivityFactory(SetLoginPwdModule module) {
    // The assert runs only with JVM assertions enabled; otherwise a null module is stored and
    // fails later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SetLoginPwdActivity get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never hands out null.
    return Preconditions.checkNotNull(
        module.provideSetLoginPwdActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetLoginPwdActivity> create(SetLoginPwdModule module) {
    return new SetLoginPwdModule_ProvideSetLoginPwdActivityFactory(module);
  }
}
