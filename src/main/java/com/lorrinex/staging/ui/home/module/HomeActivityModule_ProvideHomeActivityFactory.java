/*
 * Wraps HomeActivityModule.provideHomeActivity in Dagger's Factory interface, so that each get
 * call asks the stored module for its activity.
 */
package com.lorrinex.staging.ui.home.module;

import com.lorrinex.staging.ui.home.HomeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityModule_ProvideHomeActivityFactory implements Factory<HomeActivity> {
  private final HomeActivityModule module;

  public HomeActivityModule_ProvideHomeActivityFactory(HomeActivityModule module) {  
    // The assert only runs when Java assertions are enabled; otherwise a null module is stored and
    // only fails at the first get.
    assert module != null;
    this.module = module;
  }

  public static Factory<HomeActivity> create(HomeActivityModule module) {  
    return new HomeActivityModule_ProvideHomeActivityFactory(module);
  }

  @Override
  public HomeActivity get() {  
    // A null from the module is rejected here with a NullPointerException carrying this message,
    // because the provider is not marked nullable.
    return Preconditions.checkNotNull(module.provideHomeActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
