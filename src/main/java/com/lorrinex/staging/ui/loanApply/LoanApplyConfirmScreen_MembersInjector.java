/*
 * Dagger member injector for LoanApplyConfirmScreen that fills three fields from two providers.
 * One provider supplies the presenter, and the other supplies both ItemViewModel fields. The
 * static injectPresenter sets only the presenter, for callers that need just that field.
 */
package com.lorrinex.staging.ui.loanApply;

import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanApplyConfirmScreen_MembersInjector implements MembersInjector<LoanApplyConfirmScreen> {
  private final Provider<LoanApplyConfirmPresenter> presenterProvider;
  /**
   * This single ItemViewModel provider backs both commonBorrowerItemViewModel and
   * confirmPicItemViewModel.
   */
  private final Provider<ItemViewModel> commonBorrowerItemViewModelAndConfirmPicItemViewModelProvider;

  public LoanApplyConfirmScreen_MembersInjector(
      Provider<LoanApplyConfirmPresenter> presenterProvider,
      Provider<ItemViewModel> commonBorrowerItemViewModelAndConfirmPicItemViewModelProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert commonBorrowerItemViewModelAndConfirmPicItemViewModelProvider != null;
    this.commonBorrowerItemViewModelAndConfirmPicItemViewModelProvider = commonBorrowerItemViewModelAndConfirmPicItemViewModelProvider;
  }

  public static MembersInjector<LoanApplyConfirmScreen> create(
      Provider<LoanApplyConfirmPresenter> presenterProvider,
      Provider<ItemViewModel> commonBorrowerItemViewModelAndConfirmPicItemViewModelProvider) {
      return new LoanApplyConfirmScreen_MembersInjector(presenterProvider, commonBorrowerItemViewModelAndConfirmPicItemViewModelProvider);
  }

  @Override
  public void injectMembers(LoanApplyConfirmScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // get is called once for each of the two fields, so whether they share an instance depends on
    // the provider's scope. An unscoped provider gives two separate view models.
    instance.commonBorrowerItemViewModel = commonBorrowerItemViewModelAndConfirmPicItemViewModelProvider.get();
    instance.confirmPicItemViewModel = commonBorrowerItemViewModelAndConfirmPicItemViewModelProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on instance and leaves both view-model fields
   * untouched.
   */
  public static void injectPresenter(LoanApplyConfirmScreen instance, Provider<LoanApplyConfirmPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
