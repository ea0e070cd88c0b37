/*
 * Supplies LoadingModel instances for dagger. Each get builds a new model and runs the stored
 * members injector on it, and create wraps the constructor. The null check uses assert, so it only
 * runs when assertions are enabled.
 */
package com.lorrinex.staging.widget.loading.model;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A {@link Factory} for LoadingModel
 */
public final class LoadingModel_Factory implements Factory<LoadingModel> {
  private final MembersInjector<LoadingModel> loadingModelMembersInjector;

  public LoadingModel_Factory(MembersInjector<LoadingModel> loadingModelMembersInjector) {
    assert loadingModelMembersInjector != null;
    this.loadingModelMembersInjector = loadingModelMembersInjector;
  }

  @Override 
  public LoadingModel get() {  
    // A new instance is made on every call, so there is no sharing between callers.
    return MembersInjectors.injectMembers(loadingModelMembersInjector, new LoadingModel());
  }

  public static Factory<LoadingModel> create(MembersInjector<LoadingModel> loadingModelMembersInjector) {  
    return new LoadingModel_Factory(loadingModelMembersInjector);
  }
}
