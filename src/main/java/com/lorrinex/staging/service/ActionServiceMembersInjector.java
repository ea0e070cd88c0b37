package com.lorrinex.staging.service;

import com.lorrinex.staging.biz.IInitBiz;
import com.lorrinex.staging.biz.IListBiz;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for ActionService. It fills the two public fields from their providers.
 */
public final class ActionServiceMembersInjector implements MembersInjector<ActionService> {
  private final Provider<IInitBiz> reporterProvider;
  private final Provider<IListBiz> registrationProvider;

  public ActionServiceMembersInjector(Provider<IInitBiz> reporterProvider, Provider<IListBiz> registrationProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null provider passes here and
    // fails on the first injection.
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;
    assert registrationProvider != null;
    this.registrationProvider = registrationProvider;
  }

  public static MembersInjector<ActionService> create(Provider<IInitBiz> reporterProvider, Provider<IListBiz> registrationProvider) {  
      return new ActionServiceMembersInjector(reporterProvider, registrationProvider);
  }

  @Override
  public void injectMembers(ActionService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried on every injection, so each new service instance gets whatever
    // they hand out at that moment.
    instance.reporter = reporterProvider.get();
    instance.registration = registrationProvider.get();
  }
}
