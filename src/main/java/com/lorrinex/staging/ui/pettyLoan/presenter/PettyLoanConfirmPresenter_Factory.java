/*
 * Dagger factory that builds a new PettyLoanConfirmPresenter from four providers on each get call,
 * asking each provider for its value at that moment. It keeps no presenter itself, so whether
 * callers share one depends on how the providers are scoped.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PettyLoanConfirmPresenter_Factory implements Factory<PettyLoanConfirmPresenter> {
    private final Provider<PettyLoanConfirmScreen> screenProvider;
    private final Provider<PettyLoanPresenter> presenterProvider;
    private final Provider<IListBiz> resourceBizProvider;
    private final Provider<ITradeBiz> tradeBizProvider;



    public PettyLoanConfirmPresenter_Factory(Provider<PettyLoanConfirmScreen> screenProvider,
                                             Provider<PettyLoanPresenter> presenterProvider, Provider<IListBiz> resourceBizProvider,
                                             Provider<ITradeBiz> tradeBizProvider) {
        // These asserts run only with assertions enabled, so the null checks are not enforced in a
        // normal build.
        assert screenProvider != null;
        this.screenProvider = screenProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert resourceBizProvider != null;
        this.resourceBizProvider = resourceBizProvider;
        assert tradeBizProvider != null;
        this.tradeBizProvider = tradeBizProvider;
    }

    /**
     * The parameter names differ from the fields, but the providers are passed straight through to
     * the constructor in the same order.
     */
    public static Factory<PettyLoanConfirmPresenter> create(
            Provider<PettyLoanConfirmScreen> ordersScreenProvider,
            Provider<PettyLoanPresenter> ordersPresenterProvider, Provider<IListBiz> resourceBizProvider,
            Provider<ITradeBiz> tradeBizProvider) {
        return new PettyLoanConfirmPresenter_Factory(ordersScreenProvider, ordersPresenterProvider, resourceBizProvider, tradeBizProvider);
    }

    /**
     * Order must match the constructor: screen, main presenter, list biz used for SMS, trade biz
     * used for the card check.
     */
    @Override
    public PettyLoanConfirmPresenter get() {
        return new PettyLoanConfirmPresenter(screenProvider.get(), presenterProvider.get(), resourceBizProvider.get(), tradeBizProvider.get());
    }
}
