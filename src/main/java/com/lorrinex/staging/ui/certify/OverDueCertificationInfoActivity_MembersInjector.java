/*
 * Fills the two injected fields of OverDueCertificationInfoActivity, model and loadingModel, from
 * Dagger providers. create wraps the providers in an injector. injectMembers fills both fields on
 * a given activity, and the static helpers each fill one field. Every call reads the provider at
 * that moment, so whether the activity gets a shared object or a fresh one depends on how the
 * provider is scoped.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.widget.loading.model.LoadingModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OverDueCertificationInfoActivity_MembersInjector
    implements MembersInjector<OverDueCertificationInfoActivity> {
  private final Provider<OverDueCertificationViewModel> modelProvider;

  private final Provider<LoadingModel> loadingModelProvider;

  public OverDueCertificationInfoActivity_MembersInjector(
      Provider<OverDueCertificationViewModel> modelProvider,
      Provider<LoadingModel> loadingModelProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, at get.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert loadingModelProvider != null;
    this.loadingModelProvider = loadingModelProvider;
  }

  public static MembersInjector<OverDueCertificationInfoActivity> create(
      Provider<OverDueCertificationViewModel> modelProvider,
      Provider<LoadingModel> loadingModelProvider) {
    return new OverDueCertificationInfoActivity_MembersInjector(modelProvider, loadingModelProvider);
  }

  @Override
  public void injectMembers(OverDueCertificationInfoActivity instance) {
    // A null activity fails fast with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // model is assigned first, then loadingModel; if the model provider throws, loadingModel stays
    // unset.
    instance.model = modelProvider.get();
    instance.loadingModel = loadingModelProvider.get();
  }

  public static void injectModel(OverDueCertificationInfoActivity instance,
      Provider<OverDueCertificationViewModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectLoadingModel(OverDueCertificationInfoActivity instance,
      Provider<LoadingModel> loadingModelProvider) {
    instance.loadingModel = loadingModelProvider.get();
  }
}
