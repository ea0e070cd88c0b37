/*
 * Fills the model field of an InfoCertificationFragment with whatever the supplied Provider
 * returns when injection runs. injectMembers rejects a null fragment with a NullPointerException
 * before touching it. The static injectModel helper makes the same assignment without that check.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.ui.certify.model.InfoCertificationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoCertificationFragment_MembersInjector
    implements MembersInjector<InfoCertificationFragment> {
  private final Provider<InfoCertificationViewModel> modelProvider;

  public InfoCertificationFragment_MembersInjector(
      Provider<InfoCertificationViewModel> modelProvider) {
    // The assert fires only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and fails later at get().
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<InfoCertificationFragment> create(
      Provider<InfoCertificationViewModel> modelProvider) {
    return new InfoCertificationFragment_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(InfoCertificationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.model = modelProvider.get();
  }

  public static void injectModel(
      InfoCertificationFragment instance, Provider<InfoCertificationViewModel> modelProvider) {
    instance.model = modelProvider.get();
  }
}
