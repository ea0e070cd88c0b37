package com.lorrinex.staging;

import com.lorrinex.staging.location.engine.LocationEngine;

import dagger.a.c;

public final class ProvideDataSourceFactory implements c {
  private final AppModule module;

  public ProvideDataSourceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Builds a new LocationProxy on every call; nothing is cached here.
   */
  public LocationEngine provide() {
    return dagger.a.g.a(
        module.provideDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c<LocationEngine> create(AppModule module) {
    return new ProvideDataSourceFactory(module);
  }
}
