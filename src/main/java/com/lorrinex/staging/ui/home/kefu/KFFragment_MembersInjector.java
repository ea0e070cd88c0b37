package com.lorrinex.staging.ui.home.kefu;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills KFFragment.model from modelProvider.
 */
public final class KFFragment_MembersInjector
    implements MembersInjector<KFFragment> {
  private final Provider<KFViewModel> modelProvider;

  public KFFragment_MembersInjector(Provider<KFViewModel> modelProvider) {
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<KFFragment> create(Provider<KFViewModel> modelProvider) {
    return new KFFragment_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(KFFragment instance) {
    // A null instance is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.model = modelProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectModel(KFFragment instance, Provider<KFViewModel> modelProvider) {
    instance.model = modelProvider.get();
  }
}
