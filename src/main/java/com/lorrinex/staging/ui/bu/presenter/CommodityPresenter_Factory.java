package com.lorrinex.staging.ui.bu.presenter;

import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.ui.bu.CommodityAct;

import dagger.a.c;
import dagger.a_2;

import javax.a.a;

/**
 * Builds a new presenter from the activity and status providers, then hands it to the members
 * injector.
 */
public final class CommodityPresenter_Factory implements c<CommodityPresenter> {
  private final a_2<CommodityPresenter> commodityPresenterMembersInjector;

  private final a<CommodityAct> activityProvider;

  private final a<IStatusBiz> businessBizProvider;

  public CommodityPresenter_Factory(
      a_2<CommodityPresenter> commodityPresenterMembersInjector,
      a<CommodityAct> activityProvider,
      a<IStatusBiz> businessBizProvider) {  
    // Java assertions are off unless enabled, so a null argument may only surface later in get.
    assert commodityPresenterMembersInjector != null;
    this.commodityPresenterMembersInjector = commodityPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert businessBizProvider != null;
    this.businessBizProvider = businessBizProvider;
  }

  public static c<CommodityPresenter> create(
      a_2<CommodityPresenter> commodityPresenterMembersInjector,
      a<CommodityAct> activityProvider,
      a<IStatusBiz> businessBizProvider) { 
    return new CommodityPresenter_Factory(commodityPresenterMembersInjector, activityProvider, businessBizProvider);
  }

  @Override 
  public CommodityPresenter get() {
    // Each call builds a fresh presenter and asks both providers again.
    return dagger.a.f.a(commodityPresenterMembersInjector, new CommodityPresenter(activityProvider.get(), businessBizProvider.get()));
  }
}
