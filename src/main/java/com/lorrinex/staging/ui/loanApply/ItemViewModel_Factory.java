/*
 * Produces a fresh ItemViewModel on each get() call and passes it through the stored members
 * injector before handing it out.
 */
package com.lorrinex.staging.ui.loanApply;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ItemViewModel_Factory implements Factory<ItemViewModel> {
  private final MembersInjector<ItemViewModel> itemViewModelMembersInjector;

  public ItemViewModel_Factory(MembersInjector<ItemViewModel> itemViewModelMembersInjector) {
    // Checked only when Java assertions are enabled.
    assert itemViewModelMembersInjector != null;
    this.itemViewModelMembersInjector = itemViewModelMembersInjector;
  }

  @Override
  public ItemViewModel get() {
    return MembersInjectors.injectMembers(itemViewModelMembersInjector, new ItemViewModel());
  }

  public static Factory<ItemViewModel> create(MembersInjector<ItemViewModel> itemViewModelMembersInjector) {
    return new ItemViewModel_Factory(itemViewModelMembersInjector);
  }
}
