/*
 * Dagger factory that builds a new PettyLoanProtoConfirmPresenter on every get(). It pulls the
 * screen, the main presenter and both business objects from their providers at the moment of that
 * call. It caches nothing, so two get() calls give two distinct presenters, while whether their
 * dependencies are shared is up to each provider.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanProtoConfirmScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PettyLoanProtoConfirmPresenter_Factory implements Factory<PettyLoanProtoConfirmPresenter> {
    private final Provider<PettyLoanProtoConfirmScreen> screenProvider;
    private final Provider<PettyLoanPresenter> mainPresenterProvider;
    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;
    private final Provider<IListBiz> resourceBizProvider;

    public PettyLoanProtoConfirmPresenter_Factory(
            Provider<PettyLoanProtoConfirmScreen> screenProvider,
            Provider<PettyLoanPresenter> mainPresenterProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider,
            Provider<IListBiz> resourceBizProvider) {
        // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and surfaces as a NullPointerException at its first use in get().
        assert screenProvider != null;
        this.screenProvider = screenProvider;
        assert mainPresenterProvider != null;
        this.mainPresenterProvider = mainPresenterProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
        assert resourceBizProvider != null;
        this.resourceBizProvider = resourceBizProvider;
    }

    /**
     * Providers are read in the order of the presenter constructor's parameters: screen, main
     * presenter, personal-info business object, list business object.
     */
    @Override
    public PettyLoanProtoConfirmPresenter get() {
        return new PettyLoanProtoConfirmPresenter(
                screenProvider.get(),
                mainPresenterProvider.get(),
                basicInfoBizProvider.get(),
                resourceBizProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it returns the Factory interface type
     * instead of the concrete class.
     */
    public static Factory<PettyLoanProtoConfirmPresenter> create(
            Provider<PettyLoanProtoConfirmScreen> screenProvider,
            Provider<PettyLoanPresenter> mainPresenterProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider,
            Provider<IListBiz> resourceBizProvider) {
        return new PettyLoanProtoConfirmPresenter_Factory(
                screenProvider, mainPresenterProvider, basicInfoBizProvider, resourceBizProvider);
    }
}
