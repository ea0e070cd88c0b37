/*
 * Dagger Factory that builds a new IDCardDisplayPresenter on every get call. It takes the activity
 * and the IPersonalInfoBiz from their providers at that moment, passes them to the constructor,
 * and then runs the members injector over the new instance before returning it.
 */
package com.lorrinex.staging.ui.personalInfo.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.personalInfo.IDCardDisplayAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IDCardDisplayPresenter_Factory implements Factory<IDCardDisplayPresenter> {

    /**
     * Run after construction to fill any injectable fields or methods of the presenter; the
     * constructor arguments come from the two providers instead.
     */
    private final MembersInjector<IDCardDisplayPresenter> iDCardDisplayPresenterMembersInjector;
    private final Provider<IDCardDisplayAct> activityProvider;
    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

    public IDCardDisplayPresenter_Factory(
            MembersInjector<IDCardDisplayPresenter> iDCardDisplayPresenterMembersInjector,
            Provider<IDCardDisplayAct> activityProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        // These asserts only run when Java assertions are enabled; otherwise a null provider shows
        // up as a NullPointerException on the first get.
        assert iDCardDisplayPresenterMembersInjector != null;
        this.iDCardDisplayPresenterMembersInjector = iDCardDisplayPresenterMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
    }

    public static Factory<IDCardDisplayPresenter> create(
            MembersInjector<IDCardDisplayPresenter> iDCardDisplayPresenterMembersInjector,
            Provider<IDCardDisplayAct> activityProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        return new IDCardDisplayPresenter_Factory(
                                              iDCardDisplayPresenterMembersInjector,
                                              activityProvider,
                                              basicInfoBizProvider);
    }

    @Override
    public IDCardDisplayPresenter get() {
        // The providers are queried in argument order, activity first, so if the activity provider
        // throws, the biz provider is never asked and no presenter is built.
        return MembersInjectors.injectMembers(
                                    iDCardDisplayPresenterMembersInjector,
                                    new IDCardDisplayPresenter(
                                            activityProvider.get(),
                                            basicInfoBizProvider.get()));
    }
}
