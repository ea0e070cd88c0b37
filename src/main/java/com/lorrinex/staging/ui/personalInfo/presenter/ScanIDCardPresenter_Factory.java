/*
 * Dagger factory that builds a new ScanIDCardPresenter on each get() call, pulling each
 * constructor argument from its own Provider at that moment. The asserts check the providers only
 * when the JVM runs with assertions enabled.
 */
package com.lorrinex.staging.ui.personalInfo.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.personalInfo.ScanIDCardScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanIDCardPresenter_Factory implements Factory<ScanIDCardPresenter> {
  private final Provider<PersonalInfoPresenter> mainPresenterProvider;
  private final Provider<ScanIDCardScreen> scanIDCardScreenProvider;
  private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

  public ScanIDCardPresenter_Factory(
      Provider<PersonalInfoPresenter> mainPresenterProvider,
      Provider<ScanIDCardScreen> scanIDCardScreenProvider,
      Provider<IPersonalInfoBiz> basicInfoBizProvider) {
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
    assert scanIDCardScreenProvider != null;
    this.scanIDCardScreenProvider = scanIDCardScreenProvider;
    assert basicInfoBizProvider != null;
    this.basicInfoBizProvider = basicInfoBizProvider;
  }

  /**
   * Nothing is cached; each call makes a separate presenter with fresh provider results.
   */
  @Override
  public ScanIDCardPresenter get() {
    return new ScanIDCardPresenter(
        mainPresenterProvider.get(), scanIDCardScreenProvider.get(), basicInfoBizProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers in a new factory.
   */
  public static Factory<ScanIDCardPresenter> create(
      Provider<PersonalInfoPresenter> mainPresenterProvider,
      Provider<ScanIDCardScreen> scanIDCardScreenProvider,
      Provider<IPersonalInfoBiz> basicInfoBizProvider) {
    return new ScanIDCardPresenter_Factory(
        mainPresenterProvider, scanIDCardScreenProvider, basicInfoBizProvider);
  }
}
