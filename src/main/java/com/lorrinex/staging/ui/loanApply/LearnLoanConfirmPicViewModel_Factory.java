/*
 * Dagger factory that builds a new LearnLoanConfirmPicViewModel on each get(). It takes an
 * IBankCardBiz from the provider and passes it to the constructor, then lets the members injector
 * fill any injected members before returning the instance. The null checks are Java asserts, so
 * they run only when assertions are enabled.
 */
package com.lorrinex.staging.ui.loanApply;

import com.lorrinex.staging.biz.IBankCardBiz;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LearnLoanConfirmPicViewModel_Factory implements Factory<LearnLoanConfirmPicViewModel> {
  private final MembersInjector<LearnLoanConfirmPicViewModel> learnLoanConfirmPicViewModelMembersInjector;
  private final Provider<IBankCardBiz> bizProvider;

  public LearnLoanConfirmPicViewModel_Factory(MembersInjector<LearnLoanConfirmPicViewModel> learnLoanConfirmPicViewModelMembersInjector,
       Provider<IBankCardBiz> bizProvider) {  
    assert learnLoanConfirmPicViewModelMembersInjector != null;
    this.learnLoanConfirmPicViewModelMembersInjector = learnLoanConfirmPicViewModelMembersInjector;  
    assert bizProvider != null;
    this.bizProvider = bizProvider;  
  }

  @Override
  public LearnLoanConfirmPicViewModel get() {  
    // Nothing is cached: every call makes a fresh provider lookup and returns a new view model.
    return MembersInjectors.injectMembers(
        learnLoanConfirmPicViewModelMembersInjector, new LearnLoanConfirmPicViewModel(bizProvider.get()));  
  }

  public static Factory<LearnLoanConfirmPicViewModel> create(
      MembersInjector<LearnLoanConfirmPicViewModel> learnLoanConfirmPicViewModelMembersInjector,
       Provider<IBankCardBiz> bizProvider) {    
    return new LearnLoanConfirmPicViewModel_Factory(learnLoanConfirmPicViewModelMembersInjector, bizProvider);  
  }
}
