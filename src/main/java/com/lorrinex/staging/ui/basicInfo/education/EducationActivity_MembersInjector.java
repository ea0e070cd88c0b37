/*
 * Sets the model field of EducationActivity from a provider. injectMembers, reached through the
 * activity's AndroidInjection.inject call, rejects a null target. The static injectModel assigns
 * the same field without a null check.
 */
package com.lorrinex.staging.ui.basicInfo.education;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationActivity_MembersInjector implements MembersInjector<EducationActivity> {
  private final Provider<EducationActViewModel> modelProvider;

  public EducationActivity_MembersInjector(Provider<EducationActViewModel> modelProvider) {  
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<EducationActivity> create(Provider<EducationActViewModel> modelProvider) {  
      return new EducationActivity_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(EducationActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get(), so with EducationActViewModel_Factory behind the provider the
    // activity receives a new view model.
    instance.model = modelProvider.get();
  }

  public static void injectModel(EducationActivity instance, Provider<EducationActViewModel> modelProvider) {  
    // No null check here, so a null instance throws a NullPointerException on the field write.
    instance.model = modelProvider.get();
  }

}
