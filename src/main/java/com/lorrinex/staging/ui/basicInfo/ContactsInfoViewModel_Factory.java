/*
 * Builds a new ContactsInfoViewModel on each get(), taking the activity and the personal-info
 * business object from their providers at that moment.
 */
package com.lorrinex.staging.ui.basicInfo;

import com.lorrinex.staging.biz.IPersonalInfoBiz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsInfoViewModel_Factory implements Factory<ContactsInfoViewModel> {
  private final Provider<ContactsInfoActivity> activityProvider;
  private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

  public ContactsInfoViewModel_Factory(Provider<ContactsInfoActivity> activityProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {      assert activityProvider != null;
    this.activityProvider = activityProvider;
      assert basicInfoBizProvider != null;
    this.basicInfoBizProvider = basicInfoBizProvider;
  }

  @Override
  public ContactsInfoViewModel get() {
    // No caching: each call constructs a fresh view model and calls get() on both providers again.
    return new ContactsInfoViewModel(activityProvider.get(), basicInfoBizProvider.get());
  }

  public static Factory<ContactsInfoViewModel> create(Provider<ContactsInfoActivity> activityProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {
    return new ContactsInfoViewModel_Factory(activityProvider, basicInfoBizProvider);
  }
}
