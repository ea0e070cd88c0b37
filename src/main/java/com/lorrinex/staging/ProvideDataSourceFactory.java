/*
 * Factory with no dependencies that asks AppModule for the LocationEngine.
 */
package com.lorrinex.staging;

import com.lorrinex.staging.location.engine.LocationEngine;

import dagger.internal.Factory;

public final class ProvideDataSourceFactory implements Factory {
  private final AppModule module;

  public ProvideDataSourceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call runs provideDataSource and so yields a new LocationProxy; a null result raises
   * NullPointerException.
   */
  public LocationEngine provide() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<LocationEngine> create(AppModule module) {
    return new ProvideDataSourceFactory(module);
  }
}
