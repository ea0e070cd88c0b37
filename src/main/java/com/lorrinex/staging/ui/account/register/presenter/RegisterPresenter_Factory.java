/*
 * Builds RegisterPresenter instances from three providers; each get call asks every provider for a
 * value and constructs a fresh presenter.
 */
package com.lorrinex.staging.ui.account.register.presenter;

import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.ui.account.register.RegisterAct;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterAct> actProvider;
  private final Provider<ICallbackBiz> bizProvider;
  private final Provider<IListBiz> resourceBizProvider;

  public RegisterPresenter_Factory(
      Provider<RegisterAct> actProvider, 
      Provider<ICallbackBiz> bizProvider, 
      Provider<IListBiz> resourceBizProvider) {  
    // These asserts only run with JVM assertions enabled, so otherwise a null provider surfaces
    // later as a NullPointerException in get.
    assert actProvider != null;
    this.actProvider = actProvider;
    assert bizProvider != null;
    this.bizProvider = bizProvider;
    assert resourceBizProvider != null;
    this.resourceBizProvider = resourceBizProvider;
  }

  public static Factory<RegisterPresenter> create(
      Provider<RegisterAct> actProvider, 
      Provider<ICallbackBiz> bizProvider, 
      Provider<IListBiz> resourceBizProvider) {  
    return new RegisterPresenter_Factory(actProvider, bizProvider, resourceBizProvider);
  }

  @Override
  public RegisterPresenter get() {  
    // Argument order matters: bizProvider feeds the accountBiz parameter and resourceBizProvider
    // feeds the resourceBiz parameter.
    return new RegisterPresenter(actProvider.get(), bizProvider.get(), resourceBizProvider.get());
  }
}
