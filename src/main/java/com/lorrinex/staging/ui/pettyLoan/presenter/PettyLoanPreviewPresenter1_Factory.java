/*
 * Builds PettyLoanPreviewPresenter1 instances for Dagger. Each get() call takes a screen, two
 * business objects and the main presenter from their providers, constructs a new presenter, then
 * passes it through the members injector so its injected fields and methods are filled before it
 * is returned. The providers themselves are held, not their values, so each get() asks them
 * afresh. create is a static shortcut to the constructor.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen1;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PettyLoanPreviewPresenter1_Factory implements Factory<PettyLoanPreviewPresenter1> {
    private final MembersInjector<PettyLoanPreviewPresenter1> pettyLoanPreviewPresenter1MembersInjector;
    private final Provider<PettyLoanPreviewScreen1> screenProvider;
    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;
    private final Provider<IOrderBiz> orderBizProvider;
    private final Provider<PettyLoanPresenter> mainPresenterProvider;

    public PettyLoanPreviewPresenter1_Factory(MembersInjector<PettyLoanPreviewPresenter1> pettyLoanPreviewPresenter1MembersInjector, Provider<PettyLoanPreviewScreen1> screenProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider, Provider<IOrderBiz> orderBizProvider, Provider<PettyLoanPresenter> mainPresenterProvider)
    {
        // These null checks run only when Java assertions are enabled. Otherwise a null provider
        // surfaces only when get() calls it.
        assert pettyLoanPreviewPresenter1MembersInjector != null;
        this.pettyLoanPreviewPresenter1MembersInjector = pettyLoanPreviewPresenter1MembersInjector;
        assert screenProvider != null;
        this.screenProvider = screenProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
        assert orderBizProvider != null;
        this.orderBizProvider = orderBizProvider;
        assert mainPresenterProvider != null;
        this.mainPresenterProvider = mainPresenterProvider;
    }

    public static Factory<PettyLoanPreviewPresenter1> create(MembersInjector<PettyLoanPreviewPresenter1> pettyLoanPreviewPresenter1MembersInjector, Provider<PettyLoanPreviewScreen1> screenProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider, Provider<IOrderBiz> orderBizProvider, Provider<PettyLoanPresenter> mainPresenterProvider)
    {
        return new PettyLoanPreviewPresenter1_Factory(pettyLoanPreviewPresenter1MembersInjector, screenProvider, basicInfoBizProvider, orderBizProvider, mainPresenterProvider);
    }

    @Override
    public PettyLoanPreviewPresenter1 get()
    {
        // Construction comes first and member injection second, so the constructor cannot rely on
        // injected members.
        return MembersInjectors.injectMembers(
                pettyLoanPreviewPresenter1MembersInjector,
                new PettyLoanPreviewPresenter1(screenProvider.get(), basicInfoBizProvider.get(), orderBizProvider.get(), mainPresenterProvider.get()));
    }
}
