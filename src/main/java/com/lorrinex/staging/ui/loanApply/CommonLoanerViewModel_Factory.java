/*
 * Builds CommonLoanerViewModel instances for dependency injection. Each call to get takes a
 * business object from the provider, passes it to the constructor, runs the members injector on
 * the new view model and returns it.
 */
package com.lorrinex.staging.ui.loanApply;

import com.lorrinex.staging.biz.IPersonalInfoBiz;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommonLoanerViewModel_Factory implements Factory<CommonLoanerViewModel> {
  private final MembersInjector<CommonLoanerViewModel> commonLoanerViewModelMembersInjector;

  private final Provider<IPersonalInfoBiz> mBasicInfoBizProvider;

  public CommonLoanerViewModel_Factory(
      MembersInjector<CommonLoanerViewModel> commonLoanerViewModelMembersInjector,
      Provider<IPersonalInfoBiz> mBasicInfoBizProvider) {
    assert commonLoanerViewModelMembersInjector != null;
    this.commonLoanerViewModelMembersInjector = commonLoanerViewModelMembersInjector;
    assert mBasicInfoBizProvider != null;
    this.mBasicInfoBizProvider = mBasicInfoBizProvider;
  }

  @Override
  public CommonLoanerViewModel get() {
    // Each call gives a new view model; whether the edit activity shares one depends on the
    // provider wired to its injector.
    return MembersInjectors.injectMembers(
        commonLoanerViewModelMembersInjector,
        new CommonLoanerViewModel(mBasicInfoBizProvider.get()));
  }

  public static Factory<CommonLoanerViewModel> create(
      MembersInjector<CommonLoanerViewModel> commonLoanerViewModelMembersInjector,
      Provider<IPersonalInfoBiz> mBasicInfoBizProvider) {
    return new CommonLoanerViewModel_Factory(commonLoanerViewModelMembersInjector, mBasicInfoBizProvider);
  }
}
