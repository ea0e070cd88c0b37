/*
 * Dagger factory that supplies the activity held by an OrderDetailActModule. Each get() asks the
 * module again, so callers receive the instance stored in that module. Preconditions.checkNotNull
 * turns a null result into a NullPointerException with the given message.
 */
package com.lorrinex.staging.ui.order.module;

import com.lorrinex.staging.ui.order.OrderDetailAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailActModule_ProviderOrderDetailActFactory
    implements Factory<OrderDetailAct> {
  private final OrderDetailActModule module;

  public OrderDetailActModule_ProviderOrderDetailActFactory(OrderDetailActModule module) {
    // Java assert runs only when assertions are enabled; otherwise a null module is accepted here
    // and fails later in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderDetailAct get() {
    return Preconditions.checkNotNull(
        module.providerOrderDetailAct(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderDetailAct> create(OrderDetailActModule module) {
    return new OrderDetailActModule_ProviderOrderDetailActFactory(module);
  }
}
