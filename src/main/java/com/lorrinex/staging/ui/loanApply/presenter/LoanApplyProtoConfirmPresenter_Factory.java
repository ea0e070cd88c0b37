/*
 * Dagger factory that builds LoanApplyProtoConfirmPresenter from four providers. Each get() call
 * takes a fresh value from every provider and passes them to the constructor in screen, main
 * presenter, personal-info, list order. Whether instances are shared therefore depends on how the
 * providers are scoped, not on this class. create() only wraps the constructor.
 */
package com.lorrinex.staging.ui.loanApply.presenter;

import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.loanApply.LoanApplyProtoConfirmScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanApplyProtoConfirmPresenter_Factory implements Factory<LoanApplyProtoConfirmPresenter> {
    private final Provider<LoanApplyProtoConfirmScreen> screenProvider;
private final Provider<LoanApplyPresenter> mainPresenterProvider;
private final Provider<IPersonalInfoBiz> basicInfoBizProvider;
private final Provider<IListBiz> resourceBizProvider;

  public LoanApplyProtoConfirmPresenter_Factory(Provider<LoanApplyProtoConfirmScreen> screenProvider, Provider<LoanApplyPresenter> mainPresenterProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider, Provider<IListBiz> resourceBizProvider) {  
// These checks are Java asserts and run only when assertions are enabled; otherwise a null
// provider fails later, inside get().
assert screenProvider != null;
    this.screenProvider = screenProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
    assert basicInfoBizProvider != null;
    this.basicInfoBizProvider = basicInfoBizProvider;
    assert resourceBizProvider != null;
    this.resourceBizProvider = resourceBizProvider;
  }

  @Override
  public LoanApplyProtoConfirmPresenter get() {  
    return new LoanApplyProtoConfirmPresenter(screenProvider.get(), mainPresenterProvider.get(), basicInfoBizProvider.get(), resourceBizProvider.get());
  }

  public static Factory<LoanApplyProtoConfirmPresenter> create(Provider<LoanApplyProtoConfirmScreen> screenProvider, Provider<LoanApplyPresenter> mainPresenterProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider, Provider<IListBiz> resourceBizProvider) {  
    return new LoanApplyProtoConfirmPresenter_Factory(screenProvider, mainPresenterProvider, basicInfoBizProvider, resourceBizProvider);
  }
}
