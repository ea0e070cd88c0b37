/*
 * Dagger factory that supplies the certification activity by asking CertificationInfoModule for it
 * each time get() is called. The static create() wraps a module in a new factory.
 */
package com.lorrinex.staging.ui.certify.module;

import com.lorrinex.staging.ui.certify.BaseCertificationInfoAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationInfoModule_ProvideBaseCertificationInfoActFactory
    implements Factory<BaseCertificationInfoAct> {
  private final CertificationInfoModule module;

  public CertificationInfoModule_ProvideBaseCertificationInfoActFactory(
      CertificationInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseCertificationInfoAct get() {
    // Nothing is cached, so every call goes back to the module, which hands back its one stored
    // activity. A null result throws with the message below.
    return Preconditions.checkNotNull(
        module.provideBaseCertificationInfoAct(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseCertificationInfoAct> create(CertificationInfoModule module) {
    return new CertificationInfoModule_ProvideBaseCertificationInfoActFactory(module);
  }
}
