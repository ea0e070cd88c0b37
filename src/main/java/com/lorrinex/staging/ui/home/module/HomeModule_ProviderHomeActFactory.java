/*
 * Wraps HomeModule.providerHomeAct in Dagger's Factory interface, so that each get call delegates
 * to the module given to create.
 */
package com.lorrinex.staging.ui.home.module;

import com.lorrinex.staging.ui.home.HomeAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProviderHomeActFactory implements Factory<HomeAct> {
  private final HomeModule module;

  public HomeModule_ProviderHomeActFactory(HomeModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<HomeAct> create(HomeModule module) {  
    return new HomeModule_ProviderHomeActFactory(module);
  }

  @Override
  public HomeAct get() {  
    // Rejects a null result with a NullPointerException carrying this message, since the provider
    // method is not marked nullable.
    return Preconditions.checkNotNull(module.providerHomeAct(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
