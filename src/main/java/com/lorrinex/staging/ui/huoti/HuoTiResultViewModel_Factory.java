/*
 * Dagger factory that builds a new HuoTiResultViewModel on every get(), pulling the activity and
 * the personal-info business object from their providers at that moment. create() only wraps the
 * two providers, and the asserts check them only when assertions are enabled.
 */
package com.lorrinex.staging.ui.huoti;

import com.lorrinex.staging.biz.IPersonalInfoBiz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HuoTiResultViewModel_Factory
    implements Factory<HuoTiResultViewModel> {
  private final Provider<HuoTiResultActivity> activityProvider;
  private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

  public HuoTiResultViewModel_Factory(Provider<HuoTiResultActivity> activityProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert basicInfoBizProvider != null;
    this.basicInfoBizProvider = basicInfoBizProvider;
  }

  public static Factory<HuoTiResultViewModel> create(Provider<HuoTiResultActivity> activityProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {
    return new HuoTiResultViewModel_Factory(activityProvider, basicInfoBizProvider);
  }

  @Override
  public HuoTiResultViewModel get() {
    return new HuoTiResultViewModel(activityProvider.get(), basicInfoBizProvider.get());
  }

}
