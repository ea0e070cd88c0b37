/*
 * Dagger factory for PettyLoanCheckPresenter: it holds one Provider per constructor argument and,
 * on each get call, asks every provider for a value and passes them in constructor order to build
 * a new presenter. It keeps no presenter instance itself, so any sharing of the presenter or its
 * dependencies is decided by how the providers are scoped.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanCheckScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PettyLoanCheckPresenter_Factory implements Factory<PettyLoanCheckPresenter> {
    private final Provider<StagingApplication> contextProvider;
    private final Provider<PettyLoanCheckScreen> screenProvider;
    private final Provider<ITradeBiz> tradeBizProvider;
    private final Provider<IOrderBiz> orderBizProvider;
    private final Provider<PettyLoanPresenter> mainPresenterProvider;

    public PettyLoanCheckPresenter_Factory(
            Provider<StagingApplication> contextProvider,
            Provider<PettyLoanCheckScreen> screenProvider,
            Provider<ITradeBiz> tradeBizProvider,
            Provider<IOrderBiz> orderBizProvider,
            Provider<PettyLoanPresenter> mainPresenterProvider) {
        // These asserts run only when Java assertions are enabled, so they do not enforce non-null
        // providers in a normal build.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert screenProvider != null;
        this.screenProvider = screenProvider;
        assert tradeBizProvider != null;
        this.tradeBizProvider = tradeBizProvider;
        assert orderBizProvider != null;
        this.orderBizProvider = orderBizProvider;
        assert mainPresenterProvider != null;
        this.mainPresenterProvider = mainPresenterProvider;
    }

    /**
     * Static entry point that only wraps the constructor and returns the Factory interface type.
     */
    public static Factory<PettyLoanCheckPresenter> create(
            Provider<StagingApplication> contextProvider,
            Provider<PettyLoanCheckScreen> screenProvider,
            Provider<ITradeBiz> tradeBizProvider,
            Provider<IOrderBiz> orderBizProvider,
            Provider<PettyLoanPresenter> mainPresenterProvider) {
        return new PettyLoanCheckPresenter_Factory(contextProvider, screenProvider, tradeBizProvider, orderBizProvider, mainPresenterProvider);
    }

    /**
     * Argument order must match the PettyLoanCheckPresenter constructor: application, screen,
     * trade biz, order biz, main presenter.
     */
    @Override
    public PettyLoanCheckPresenter get() {
        return new PettyLoanCheckPresenter(
                contextProvider.get(), screenProvider.get(), tradeBizProvider.get(), orderBizProvider.get(), mainPresenterProvider.get());
    }
}
