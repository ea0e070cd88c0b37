/*
 * Builds BasicInfoInputPresenter objects for Dagger. Each get call takes the activity and both
 * business objects from their providers, constructs a new presenter, and then runs the members
 * injector on it before returning it. create is a static shortcut to the constructor.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BasicInfoInputPresenter_Factory implements Factory<BasicInfoInputPresenter> {
  /**
   * Applied to each new presenter after construction, for any field or method injection it
   * declares.
   */
  private final MembersInjector<BasicInfoInputPresenter> basicInfoInputPresenterMembersInjector;
  private final Provider<BasicInfoInputAct> basicInfoInputActProvider;
  private final Provider<IListBiz> resourceBizProvider;
  private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

  public BasicInfoInputPresenter_Factory(MembersInjector<BasicInfoInputPresenter> basicInfoInputPresenterMembersInjector, Provider<BasicInfoInputAct> basicInfoInputActProvider, Provider<IListBiz> resourceBizProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {  
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later, in get.
    assert basicInfoInputPresenterMembersInjector != null;
    this.basicInfoInputPresenterMembersInjector = basicInfoInputPresenterMembersInjector;
    assert basicInfoInputActProvider != null;
    this.basicInfoInputActProvider = basicInfoInputActProvider;
    assert resourceBizProvider != null;
    this.resourceBizProvider = resourceBizProvider;
    assert basicInfoBizProvider != null;
    this.basicInfoBizProvider = basicInfoBizProvider;
  }

  @Override
  public BasicInfoInputPresenter get() {  
    // Nothing is cached here: each call constructs a new presenter and asks every provider again.
    return MembersInjectors.injectMembers(basicInfoInputPresenterMembersInjector, new BasicInfoInputPresenter(basicInfoInputActProvider.get(), resourceBizProvider.get(), basicInfoBizProvider.get()));
  }

  public static Factory<BasicInfoInputPresenter> create(MembersInjector<BasicInfoInputPresenter> basicInfoInputPresenterMembersInjector, Provider<BasicInfoInputAct> basicInfoInputActProvider, Provider<IListBiz> resourceBizProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {    return new BasicInfoInputPresenter_Factory(basicInfoInputPresenterMembersInjector, basicInfoInputActProvider, resourceBizProvider, basicInfoBizProvider);
  }
}
