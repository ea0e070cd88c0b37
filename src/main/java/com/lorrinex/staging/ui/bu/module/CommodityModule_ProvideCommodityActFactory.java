package com.lorrinex.staging.ui.bu.module;

import com.lorrinex.staging.ui.bu.CommodityAct;

import dagger.a.c;
import dagger.a.g;

/**
 * Supplies the module's activity on every get call.
 */
public final class CommodityModule_ProvideCommodityActFactory implements c<CommodityAct> {
  private final CommodityModule module;

  public CommodityModule_ProvideCommodityActFactory(CommodityModule module) {
    assert module != null;
    this.module = module;
  }

  public static c<CommodityAct> create(CommodityModule module) { 
    return new CommodityModule_ProvideCommodityActFactory(module);
  }

  @Override 
  public CommodityAct get() {
    // The module's activity must not be null, and this message names that rule.
    return g.a(
        module.provideCommodityAct(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
