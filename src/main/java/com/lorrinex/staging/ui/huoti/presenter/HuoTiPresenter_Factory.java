/*
 * Builds HuoTiPresenter instances for dependency injection. It holds providers for the activity
 * and the business object, plus a members injector. Each call to get asks both providers for a
 * fresh value, passes them to the presenter's constructor, runs the members injector on the new
 * presenter and returns it.
 */
package com.lorrinex.staging.ui.huoti.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.huoti.HuoTiDelegateAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HuoTiPresenter_Factory implements Factory<HuoTiPresenter> {
  private final MembersInjector<HuoTiPresenter> huoTiPresenterMembersInjector;

  private final Provider<HuoTiDelegateAct> activityProvider;

  private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

  public HuoTiPresenter_Factory(
      MembersInjector<HuoTiPresenter> huoTiPresenterMembersInjector,
      Provider<HuoTiDelegateAct> activityProvider,
      Provider<IPersonalInfoBiz> basicInfoBizProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored as is and fails later in get.
    assert huoTiPresenterMembersInjector != null;
    this.huoTiPresenterMembersInjector = huoTiPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert basicInfoBizProvider != null;
    this.basicInfoBizProvider = basicInfoBizProvider;
  }

  @Override
  public HuoTiPresenter get() {
    // Each get builds a new presenter, so two calls give two separate instances unless the
    // providers or the caller cache them.
    return MembersInjectors.injectMembers(
        huoTiPresenterMembersInjector,
        new HuoTiPresenter(activityProvider.get(), basicInfoBizProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor and takes the same three arguments in the same
   * order.
   */
  public static Factory<HuoTiPresenter> create(
      MembersInjector<HuoTiPresenter> huoTiPresenterMembersInjector,
      Provider<HuoTiDelegateAct> activityProvider,
      Provider<IPersonalInfoBiz> basicInfoBizProvider) {
    return new HuoTiPresenter_Factory(huoTiPresenterMembersInjector, activityProvider, basicInfoBizProvider);
  }
}
