/*
 * Supplies ConfirmPicSelectorViewModel instances. get() constructs a new view model on every call
 * and runs the stored members injector on it before returning, so each caller receives a distinct,
 * injected object.
 */
package com.lorrinex.staging.ui.loanApply;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConfirmPicSelectorViewModel_Factory implements Factory<ConfirmPicSelectorViewModel> {
  private final MembersInjector<ConfirmPicSelectorViewModel> confirmPicSelectorViewModelMembersInjector;

  public ConfirmPicSelectorViewModel_Factory(
      MembersInjector<ConfirmPicSelectorViewModel> confirmPicSelectorViewModelMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert confirmPicSelectorViewModelMembersInjector != null;
    this.confirmPicSelectorViewModelMembersInjector = confirmPicSelectorViewModelMembersInjector;
  }

  @Override
  public ConfirmPicSelectorViewModel get() {
    return MembersInjectors.injectMembers(
        confirmPicSelectorViewModelMembersInjector, new ConfirmPicSelectorViewModel());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<ConfirmPicSelectorViewModel> create(
      MembersInjector<ConfirmPicSelectorViewModel> confirmPicSelectorViewModelMembersInjector) {
    return new ConfirmPicSelectorViewModel_Factory(confirmPicSelectorViewModelMembersInjector);
  }
}
