/*
 * Dagger factory that creates a new CommodityPresenter on each get(). It takes the activity and
 * the IStatusBiz from their providers, calls the constructor, and then passes the instance through
 * the members injector, so that any injected fields are filled before it is returned.
 */
package com.lorrinex.staging.ui.bu.presenter;

import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.ui.bu.CommodityAct;

import dagger.internal.Factory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommodityPresenter_Factory implements Factory<CommodityPresenter> {
  private final MembersInjector<CommodityPresenter> commodityPresenterMembersInjector;

  private final Provider<CommodityAct> activityProvider;

  private final Provider<IStatusBiz> businessBizProvider;

  public CommodityPresenter_Factory(
      MembersInjector<CommodityPresenter> commodityPresenterMembersInjector,
      Provider<CommodityAct> activityProvider,
      Provider<IStatusBiz> businessBizProvider) {  
    // These null checks run only when assertions are enabled.
    assert commodityPresenterMembersInjector != null;
    this.commodityPresenterMembersInjector = commodityPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessBizProvider != null;
    this.businessBizProvider = businessBizProvider;
  }

  public static Factory<CommodityPresenter> create(
      MembersInjector<CommodityPresenter> commodityPresenterMembersInjector,
      Provider<CommodityAct> activityProvider,
      Provider<IStatusBiz> businessBizProvider) { 
    return new CommodityPresenter_Factory(commodityPresenterMembersInjector, activityProvider, businessBizProvider);
  }

  @Override 
  public CommodityPresenter get() {
    // The providers are queried on every call, so whether two calls share an activity or biz
    // instance depends on what those providers return.
    return dagger.internal.MembersInjectors.injectMembers(commodityPresenterMembersInjector, new CommodityPresenter(activityProvider.get(), businessBizProvider.get()));
  }
}
