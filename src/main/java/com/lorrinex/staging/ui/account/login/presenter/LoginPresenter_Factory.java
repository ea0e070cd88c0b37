/*
 * Dagger factory that builds a LoginPresenter. Each get() takes the activity and the three
 * business objects from their providers, passes them to the constructor, and then runs the members
 * injector on the new instance. create() is the static entry point that wraps the constructor.
 */
package com.lorrinex.staging.ui.account.login.presenter;

import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.account.login.LoginAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<LoginAct> actProvider;
  private final Provider<ICallbackBiz> bizProvider;
  private final Provider<IListBiz> iResourceBizProvider;
  private final Provider<IOrderBiz> orderBizProvider;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginAct> actProvider, 
      Provider<ICallbackBiz> bizProvider, 
      Provider<IListBiz> iResourceBizProvider, 
      Provider<IOrderBiz> orderBizProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later in get().
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert actProvider != null;
    this.actProvider = actProvider;
    assert bizProvider != null;
    this.bizProvider = bizProvider;
    assert iResourceBizProvider != null;
    this.iResourceBizProvider = iResourceBizProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
  }

  @Override
  public LoginPresenter get() {
    // Constructor arguments come from the providers in the order activity, login biz, list biz and
    // order biz, and member injection happens after construction.
    return MembersInjectors.injectMembers(loginPresenterMembersInjector, new LoginPresenter(actProvider.get(), bizProvider.get(), iResourceBizProvider.get(), orderBizProvider.get()));
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> loginPresenterMembersInjector, Provider<LoginAct> actProvider, Provider<ICallbackBiz> bizProvider, Provider<IListBiz> iResourceBizProvider, Provider<IOrderBiz> orderBizProvider) {    return new LoginPresenter_Factory(loginPresenterMembersInjector, actProvider, bizProvider, iResourceBizProvider, orderBizProvider);
  }
}
