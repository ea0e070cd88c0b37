/*
 * Fills the activity's three view model fields from two providers. The same
 * ConfirmPicSelectorViewModel provider is asked twice, once for LViewModel and once for
 * RViewModel, and the second provider supplies mLearnLoanConfirmPicViewModel. The static inject
 * methods each set one field from a provider passed in.
 */
package com.lorrinex.staging.ui.loanApply;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnLoanConfirmPicUpLoadAct_MembersInjector
    implements MembersInjector<LearnLoanConfirmPicUpLoadAct> {
  /**
   * Shared by both slots. With an unscoped provider each get() yields a separate instance, which
   * the activity relies on because it gives the two slots different storage keys and request
   * codes.
   */
  private final Provider<ConfirmPicSelectorViewModel> lViewModelAndRViewModelProvider;

  private final Provider<LearnLoanConfirmPicViewModel>
      mLearnLoanConfirmPicViewModelProvider;

  public LearnLoanConfirmPicUpLoadAct_MembersInjector(
      Provider<ConfirmPicSelectorViewModel> lViewModelAndRViewModelProvider,
      Provider<LearnLoanConfirmPicViewModel> mLearnLoanConfirmPicViewModelProvider) {
    // Both checks run only when Java assertions are enabled.
    assert lViewModelAndRViewModelProvider != null;
    this.lViewModelAndRViewModelProvider = lViewModelAndRViewModelProvider;
    assert mLearnLoanConfirmPicViewModelProvider != null;
    this.mLearnLoanConfirmPicViewModelProvider = mLearnLoanConfirmPicViewModelProvider;
  }

  public static MembersInjector<LearnLoanConfirmPicUpLoadAct> create(
      Provider<ConfirmPicSelectorViewModel> lViewModelAndRViewModelProvider,
      Provider<LearnLoanConfirmPicViewModel> mLearnLoanConfirmPicViewModelProvider) {
    return new LearnLoanConfirmPicUpLoadAct_MembersInjector(
        lViewModelAndRViewModelProvider, mLearnLoanConfirmPicViewModelProvider);
  }

  @Override
  public void injectMembers(LearnLoanConfirmPicUpLoadAct instance) {
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.LViewModel = lViewModelAndRViewModelProvider.get();
    // A second get() call, not a copy of LViewModel.
    instance.RViewModel = lViewModelAndRViewModelProvider.get();
    instance.mLearnLoanConfirmPicViewModel = mLearnLoanConfirmPicViewModelProvider.get();
  }

  public static void injectLViewModel(
      LearnLoanConfirmPicUpLoadAct instance,
      Provider<ConfirmPicSelectorViewModel> lViewModelProvider) {
    instance.LViewModel = lViewModelProvider.get();
  }

  public static void injectRViewModel(
      LearnLoanConfirmPicUpLoadAct instance,
      Provider<ConfirmPicSelectorViewModel> RViewModelProvider) {
    instance.RViewModel = RViewModelProvider.get();
  }

  public static void injectMLearnLoanConfirmPicViewModel(
      LearnLoanConfirmPicUpLoadAct instance,
      Provider<LearnLoanConfirmPicViewModel> mLearnLoanConfirmPicViewModelProvider) {
    instance.mLearnLoanConfirmPicViewModel = mLearnLoanConfirmPicViewModelProvider.get();
  }
}
