package com.lorrinex.staging;

import dagger.a.c;

public final class ApplicationFactory implements c {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The binding is non-nullable, so the module must hold an application.
   */
  public StagingApplication provide() {
    return dagger.a.g.a(
        module.getApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c<StagingApplication> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
