/*
 * Builds OverDueCertificationViewModel for Dagger from three providers: the personal info layer,
 * the trade layer and the owning activity. create wraps the providers. Each get call reads all
 * three providers and constructs a new view model from their current values, passing them in the
 * constructor's parameter order.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverDueCertificationViewModel_Factory
    implements Factory<OverDueCertificationViewModel> {
  private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

  private final Provider<ITradeBiz> tradeBizProvider;

  private final Provider<OverDueCertificationInfoActivity> activityProvider;

  public OverDueCertificationViewModel_Factory(
      Provider<IPersonalInfoBiz> basicInfoBizProvider,
      Provider<ITradeBiz> tradeBizProvider,
      Provider<OverDueCertificationInfoActivity> activityProvider) {
    // These null checks run only when Java assertions are enabled.
    assert basicInfoBizProvider != null;
    this.basicInfoBizProvider = basicInfoBizProvider;
    assert tradeBizProvider != null;
    this.tradeBizProvider = tradeBizProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public OverDueCertificationViewModel get() {
    // Creates a new instance on every call; nothing is cached here.
    return new OverDueCertificationViewModel(
        basicInfoBizProvider.get(), tradeBizProvider.get(), activityProvider.get());
  }

  public static Factory<OverDueCertificationViewModel> create(
      Provider<IPersonalInfoBiz> basicInfoBizProvider,
      Provider<ITradeBiz> tradeBizProvider,
      Provider<OverDueCertificationInfoActivity> activityProvider) {
    return new OverDueCertificationViewModel_Factory(
        basicInfoBizProvider, tradeBizProvider, activityProvider);
  }
}
