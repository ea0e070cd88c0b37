/*
 * Dagger-style factory that returns the StagingApplication held by AppModule; provide throws
 * NullPointerException when the module holds null, and get just calls provide.
 */
package com.lorrinex.staging;

import dagger.internal.Factory;

public final class ApplicationFactory implements Factory {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public StagingApplication provide() {
    return dagger.internal.Preconditions.checkNotNull(
        module.getApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<StagingApplication> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
