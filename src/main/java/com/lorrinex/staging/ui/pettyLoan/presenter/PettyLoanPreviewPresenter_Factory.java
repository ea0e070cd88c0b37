/*
 * Creates PettyLoanPreviewPresenter for Dagger by calling its constructor with the screen, the
 * personal-info business object and the main presenter, each taken from its provider on every
 * get(). Unlike the factory for PettyLoanPreviewPresenter1 there is no members-injection step, so
 * the presenter receives everything through its constructor.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PettyLoanPreviewPresenter_Factory implements Factory<PettyLoanPreviewPresenter> {
    private final Provider<PettyLoanPreviewScreen> screenProvider;
    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;
    private final Provider<PettyLoanPresenter> mainPresenterProvider;

    public PettyLoanPreviewPresenter_Factory(Provider<PettyLoanPreviewScreen> screenProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider, Provider<PettyLoanPresenter> mainPresenterProvider)
    {
        // These null checks run only when Java assertions are enabled.
        assert screenProvider != null;
        this.screenProvider = screenProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
        assert mainPresenterProvider != null;
        this.mainPresenterProvider = mainPresenterProvider;
    }

    public static Factory<PettyLoanPreviewPresenter> create(Provider<PettyLoanPreviewScreen> screenProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider, Provider<PettyLoanPresenter> mainPresenterProvider)
    {
        return new PettyLoanPreviewPresenter_Factory(screenProvider, basicInfoBizProvider, mainPresenterProvider);
    }

    @Override
    public PettyLoanPreviewPresenter get()
    {
        // Each call returns a new presenter instance.
        return new PettyLoanPreviewPresenter(screenProvider.get(), basicInfoBizProvider.get(), mainPresenterProvider.get());
    }
}
