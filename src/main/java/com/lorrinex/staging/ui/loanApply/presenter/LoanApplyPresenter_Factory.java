/*
 * Builds LoanApplyPresenter for Dagger in two steps. The constructor first receives the activity
 * and order biz from their providers. The members injector then fills any injectable fields and
 * methods on the new instance before it is returned.
 */
package com.lorrinex.staging.ui.loanApply.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoanApplyPresenter_Factory
    implements Factory<LoanApplyPresenter> {
  private final MembersInjector<LoanApplyPresenter> loanApplyPresenterMembersInjector;
  private final Provider<LoanApplyAct> mActivityProvider;
  private final Provider<IOrderBiz> orderBizProvider;

  public LoanApplyPresenter_Factory(
      MembersInjector<LoanApplyPresenter> loanApplyPresenterMembersInjector,
      Provider<LoanApplyAct> mActivityProvider,
      Provider<IOrderBiz> orderBizProvider) {
    // As in the other factories, these asserts fire only when assertions are enabled.
    assert loanApplyPresenterMembersInjector != null;
    this.loanApplyPresenterMembersInjector = loanApplyPresenterMembersInjector;
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
  }

  public static Factory<LoanApplyPresenter> create(
      MembersInjector<LoanApplyPresenter> loanApplyPresenterMembersInjector,
      Provider<LoanApplyAct> mActivityProvider,
      Provider<IOrderBiz> orderBizProvider) {    return new LoanApplyPresenter_Factory(
        loanApplyPresenterMembersInjector, mActivityProvider, orderBizProvider);
  }

  @Override
  public LoanApplyPresenter get() {
    // Member injection happens after the constructor returns, so injected members are not yet set
    // while the constructor reads preferences; injectMembers returns the same instance it
    // injected.
    return MembersInjectors.injectMembers(
        loanApplyPresenterMembersInjector,
        new LoanApplyPresenter(mActivityProvider.get(), orderBizProvider.get()));
  }
}
