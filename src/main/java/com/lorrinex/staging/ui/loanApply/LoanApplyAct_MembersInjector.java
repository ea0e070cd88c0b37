/*
 * Dagger members injector that sets LoanApplyAct's public mLoanApplyPresenter field, asking its
 * provider once per injectMembers call.
 */
package com.lorrinex.staging.ui.loanApply;

import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanApplyAct_MembersInjector implements MembersInjector<LoanApplyAct> {
  private final Provider<LoanApplyPresenter> mLoanApplyPresenterProvider;

  public LoanApplyAct_MembersInjector(Provider<LoanApplyPresenter> mLoanApplyPresenterProvider) {  
    assert mLoanApplyPresenterProvider != null;
    this.mLoanApplyPresenterProvider = mLoanApplyPresenterProvider;  
  }

  @Override
  public void injectMembers(LoanApplyAct instance) {  
    // A null activity is refused with a NullPointerException instead of being skipped.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.mLoanApplyPresenter = mLoanApplyPresenterProvider.get();  
  }

  public static MembersInjector<LoanApplyAct> create(
      Provider<LoanApplyPresenter> mLoanApplyPresenterProvider) {    
    return new LoanApplyAct_MembersInjector(mLoanApplyPresenterProvider);  
  }
}
