/*
 * Fills the two injected fields of SelfCertificationInfoActivity, model and loadingModel, from
 * Dagger providers. create wraps the providers. injectMembers fills both fields, and the static
 * helpers each fill one field. The activity's onCreate reads both fields right after injection, so
 * both must be set by then.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.widget.loading.model.LoadingModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelfCertificationInfoActivity_MembersInjector
    implements MembersInjector<SelfCertificationInfoActivity> {
  private final Provider<SelfCertificationViewModel> modelProvider;

  private final Provider<LoadingModel> loadingModelProvider;

  public SelfCertificationInfoActivity_MembersInjector(
      Provider<SelfCertificationViewModel> modelProvider,
      Provider<LoadingModel> loadingModelProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, at get.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert loadingModelProvider != null;
    this.loadingModelProvider = loadingModelProvider;
  }

  public static MembersInjector<SelfCertificationInfoActivity> create(
      Provider<SelfCertificationViewModel> modelProvider,
      Provider<LoadingModel> loadingModelProvider) {
    return new SelfCertificationInfoActivity_MembersInjector(modelProvider, loadingModelProvider);
  }

  @Override
  public void injectMembers(SelfCertificationInfoActivity instance) {
    // A null activity fails fast with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // model is assigned first, then loadingModel; if the model provider throws, loadingModel stays
    // unset.
    instance.model = modelProvider.get();
    instance.loadingModel = loadingModelProvider.get();
  }

  public static void injectModel(SelfCertificationInfoActivity instance,
      Provider<SelfCertificationViewModel> modelProvider) {
    // Reads the provider on each call, so calling this again may replace the model depending on
    // the provider's scoping.
    instance.model = modelProvider.get();
  }

  public static void injectLoadingModel(SelfCertificationInfoActivity instance,
      Provider<LoadingModel> loadingModelProvider) {
    instance.loadingModel = loadingModelProvider.get();
  }
}
