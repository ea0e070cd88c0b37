/*
 * Adapts HistoryActModule to the Dagger Factory interface. Each get call asks the module for its
 * activity and refuses to hand out null, so anything built from this factory receives the exact
 * activity the module was created with.
 */
package com.lorrinex.staging.ui.payment.module;

import com.lorrinex.staging.ui.payment.HistoryActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryActModule_ProvideHistoryActFactory implements Factory<HistoryActivity> {
  private final HistoryActModule module;

  public HistoryActModule_ProvideHistoryActFactory(HistoryActModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryActivity get() {  
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // holds a null activity, so get never returns null.
    return Preconditions.checkNotNull(
        module.provideHistoryAct(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor; every call wraps the given module in a new factory.
   */
  public static Factory<HistoryActivity> create(HistoryActModule module) {  
    return new HistoryActModule_ProvideHistoryActFactory(module);  
  }
}
