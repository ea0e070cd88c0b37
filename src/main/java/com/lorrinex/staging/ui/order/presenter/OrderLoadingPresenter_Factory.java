/*
 * Dagger factory that keeps a single shared instance of itself and builds a new
 * OrderLoadingPresenter on each get() call.
 */
package com.lorrinex.staging.ui.order.presenter;

import dagger.internal.Factory;

public final class OrderLoadingPresenter_Factory implements Factory<OrderLoadingPresenter> {
    
  private static final OrderLoadingPresenter_Factory INSTANCE = new OrderLoadingPresenter_Factory();

  public static Factory<OrderLoadingPresenter> create() {
    return INSTANCE;
  }

  @Override
  public OrderLoadingPresenter get() {
    return new OrderLoadingPresenter();
  }

}
