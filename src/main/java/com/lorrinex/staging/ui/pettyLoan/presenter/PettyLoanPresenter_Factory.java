/*
 * Builds PettyLoanPresenter for Dagger. It constructs the presenter from the activity and order
 * biz providers, then runs the members injector on that new instance before returning it. Any
 * field injection therefore happens after the constructor has run.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PettyLoanPresenter_Factory implements Factory<PettyLoanPresenter> {
  private final MembersInjector<PettyLoanPresenter> pettyLoanPresenterMembersInjector;
  private final Provider<PettyLoanAct> actProvider;
  private final Provider<IOrderBiz> orderBizProvider;

  public PettyLoanPresenter_Factory(MembersInjector<PettyLoanPresenter> pettyLoanPresenterMembersInjector,
      Provider<PettyLoanAct> actProvider,
      Provider<IOrderBiz> orderBizProvider) {
    // Checked only with assertions enabled; otherwise a null argument fails later, inside get().
    assert pettyLoanPresenterMembersInjector != null;
    this.pettyLoanPresenterMembersInjector = pettyLoanPresenterMembersInjector;
    assert actProvider != null;
    this.actProvider = actProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
  }

  @Override public PettyLoanPresenter get() {
    // injectMembers fills the injectable members of the new presenter and returns that same
    // instance.
    return MembersInjectors.injectMembers(pettyLoanPresenterMembersInjector, new PettyLoanPresenter(actProvider.get(), orderBizProvider.get()));
  }

  /**
   * Static entry point that stores the injector and providers without invoking them.
   */
  public static Factory<PettyLoanPresenter> create(MembersInjector<PettyLoanPresenter> pettyLoanPresenterMembersInjector,
      Provider<PettyLoanAct> actProvider,
      Provider<IOrderBiz> orderBizProvider) {
    return new PettyLoanPresenter_Factory(pettyLoanPresenterMembersInjector, actProvider, orderBizProvider);
  }
}
