package com.lorrinex.staging.ui.basicInfo.education;

import com.lorrinex.staging.biz.ITradeBiz;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds an EducationActViewModel for injection. get pulls the activity and the ITradeBiz from
 * their providers and constructs a new view model. It then runs the members injector on it through
 * MembersInjectors.injectMembers and returns the result. The static create method only wraps the
 * three dependencies. Any sharing of instances is left to whatever provider wraps this factory.
 */
public final class EducationActViewModel_Factory implements Factory<EducationActViewModel> {
  private final MembersInjector<EducationActViewModel> educationActViewModelMembersInjector;
  private final Provider<EducationActivity> activityProvider;
  private final Provider<ITradeBiz> bizProvider;

  public EducationActViewModel_Factory(
      MembersInjector<EducationActViewModel> educationActViewModelMembersInjector, 
      Provider<EducationActivity> activityProvider, 
      Provider<ITradeBiz> bizProvider) {  
    // These assertions run only with assertions enabled. Otherwise, nulls are stored and surface
    // later in get.
    assert educationActViewModelMembersInjector != null;
    this.educationActViewModelMembersInjector = educationActViewModelMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert bizProvider != null;
    this.bizProvider = bizProvider;
  }

  @Override
  public EducationActViewModel get() {  
    // Constructor dependencies are resolved first, and members injection follows on the finished
    // object. Every call yields a new view model.
    return MembersInjectors.injectMembers(
        educationActViewModelMembersInjector,
        new EducationActViewModel(activityProvider.get(), bizProvider.get()));
  }

  public static Factory<EducationActViewModel> create(
      MembersInjector<EducationActViewModel> educationActViewModelMembersInjector, 
      Provider<EducationActivity> activityProvider, 
      Provider<ITradeBiz> bizProvider) {  
    return new EducationActViewModel_Factory(educationActViewModelMembersInjector, activityProvider, bizProvider);
  }
}
