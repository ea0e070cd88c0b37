/*
 * Builds a new HomePresenter on each get call by pulling a HomeAct and an IOrderBiz from the two
 * stored providers; create is a static shortcut for the constructor.
 */
package com.lorrinex.staging.ui.home.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.home.HomeAct;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeAct> homeActProvider;

  private final Provider<IOrderBiz> orderBizProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider fails later, inside get.
   */
  public HomePresenter_Factory(Provider<HomeAct> homeActProvider, Provider<IOrderBiz> orderBizProvider) {
    assert homeActProvider != null;
    this.homeActProvider = homeActProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
  }

  @Override
  public HomePresenter get() {
    return new HomePresenter(homeActProvider.get(), orderBizProvider.get());
  }

  public static Factory<HomePresenter> create(Provider<HomeAct> homeActProvider, Provider<IOrderBiz> orderBizProvider) {
    return new HomePresenter_Factory(homeActProvider, orderBizProvider);
  }
}
