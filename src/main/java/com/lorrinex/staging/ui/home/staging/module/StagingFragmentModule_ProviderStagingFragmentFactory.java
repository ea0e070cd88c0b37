/*
 * Supplies StagingFragment by asking the module on every get(). A null result fails with a
 * NullPointerException, so dependents never receive a null fragment. create() is equivalent to the
 * constructor, whose null assertion runs only when assertions are enabled.
 */
package com.lorrinex.staging.ui.home.staging.module;

import com.lorrinex.staging.ui.home.staging.StagingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StagingFragmentModule_ProviderStagingFragmentFactory
    implements Factory<StagingFragment> {
  private final StagingFragmentModule module;

  public StagingFragmentModule_ProviderStagingFragmentFactory(StagingFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StagingFragment get() {
    return Preconditions.checkNotNull(
        module.providerStagingFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StagingFragment> create(StagingFragmentModule module) {
    return new StagingFragmentModule_ProviderStagingFragmentFactory(module);
  }
}
