/*
 * Dagger members injector that fills WelcomeAct's package-visible model field from a provider, so
 * the activity receives its view model after it is created.
 */
package com.lorrinex.staging.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeAct_MembersInjector implements MembersInjector<WelcomeAct> {
  private final Provider<WelcomeActViewModel> modelProvider;

  public WelcomeAct_MembersInjector(Provider<WelcomeActViewModel> modelProvider) {
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(WelcomeAct instance) {
    // Rejects a null activity with an explicit NullPointerException before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.model = modelProvider.get();
  }

  public static MembersInjector<WelcomeAct> create(Provider<WelcomeActViewModel> modelProvider) {
    return new WelcomeAct_MembersInjector(modelProvider);
  }

  /**
   * Static variant with no null check; a null instance fails at the field assignment.
   */
  public static void injectModel(WelcomeAct instance, Provider<WelcomeActViewModel> modelProvider) {
    instance.model = modelProvider.get();
  }
}
