/*
 * Wraps CommodityModule as a Dagger Factory so that the activity it holds can be supplied to
 * dependents.
 */
package com.lorrinex.staging.ui.bu.module;

import com.lorrinex.staging.ui.bu.CommodityAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommodityModule_ProvideCommodityActFactory implements Factory<CommodityAct> {
  private final CommodityModule module;

  public CommodityModule_ProvideCommodityActFactory(CommodityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<CommodityAct> create(CommodityModule module) { 
    return new CommodityModule_ProvideCommodityActFactory(module);
  }

  @Override 
  public CommodityAct get() {
    // A null activity from the module is rejected here with the given message instead of being
    // handed on.
    return Preconditions.checkNotNull(
        module.provideCommodityAct(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
