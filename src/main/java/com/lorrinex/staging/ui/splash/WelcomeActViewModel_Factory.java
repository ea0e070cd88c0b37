/*
 * Dagger factory that builds a fresh WelcomeActViewModel on every get(). It pulls the activity and
 * the three business objects from their providers at that moment, not when the factory is made.
 */
package com.lorrinex.staging.ui.splash;

import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IProfileBiz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeActViewModel_Factory implements Factory<WelcomeActViewModel> {
  private final Provider<WelcomeAct> welcomeActProvider;
  private final Provider<IProfileBiz> commonBizProvider;
  private final Provider<IListBiz> resourceBizProvider;
  private final Provider<IOrderBiz> orderBizProvider;

  public WelcomeActViewModel_Factory(Provider<WelcomeAct> welcomeActProvider, Provider<IProfileBiz> commonBizProvider, Provider<IListBiz> resourceBizProvider, Provider<IOrderBiz> orderBizProvider) {
    // These asserts fire only when JVM assertions are enabled. Otherwise a null provider fails
    // later, at get().
    assert welcomeActProvider != null;
    this.welcomeActProvider = welcomeActProvider;
    assert commonBizProvider != null;
    this.commonBizProvider = commonBizProvider;
    assert resourceBizProvider != null;
    this.resourceBizProvider = resourceBizProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
  }

  @Override
  public WelcomeActViewModel get() {
    // Arguments follow the constructor's order: activity, profile biz, list biz, order biz.
    return new WelcomeActViewModel(welcomeActProvider.get(), commonBizProvider.get(), resourceBizProvider.get(), orderBizProvider.get());
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface.
   */
  public static Factory<WelcomeActViewModel> create(Provider<WelcomeAct> welcomeActProvider, Provider<IProfileBiz> commonBizProvider, Provider<IListBiz> resourceBizProvider, Provider<IOrderBiz> orderBizProvider) {
    return new WelcomeActViewModel_Factory(welcomeActProvider, commonBizProvider, resourceBizProvider, orderBizProvider);
  }
}
