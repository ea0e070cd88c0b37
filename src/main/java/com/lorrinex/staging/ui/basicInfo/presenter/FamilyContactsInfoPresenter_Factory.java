/*
 * Builds FamilyContactsInfoPresenter instances for Dagger. It holds three providers and, on each
 * request, takes one value from each and passes them to the presenter's constructor in this order:
 * input presenter, screen, then personal-info biz.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyContactsInfoPresenter_Factory
        implements Factory<FamilyContactsInfoPresenter> {
    private final Provider<BasicInfoInputPresenter> basicInfoInputPresenterProvider;
    private final Provider<FamilyContactsInfoScreen> familyContactsScreenProvider;
    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

    public FamilyContactsInfoPresenter_Factory(
            Provider<BasicInfoInputPresenter> basicInfoInputPresenterProvider,
            Provider<FamilyContactsInfoScreen> familyContactsScreenProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        // The asserts only run when the JVM has assertions enabled. Otherwise a null provider is
        // stored, and the failure shows up later as a NullPointerException inside get().
        assert basicInfoInputPresenterProvider != null;
        this.basicInfoInputPresenterProvider = basicInfoInputPresenterProvider;
        assert familyContactsScreenProvider != null;
        this.familyContactsScreenProvider = familyContactsScreenProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
    }

    @Override
    public FamilyContactsInfoPresenter get() {
        return new FamilyContactsInfoPresenter(
                basicInfoInputPresenterProvider.get(),
                familyContactsScreenProvider.get(),
                basicInfoBizProvider.get());
    }

    public static Factory<FamilyContactsInfoPresenter> create(
            Provider<BasicInfoInputPresenter> basicInfoInputPresenterProvider,
            Provider<FamilyContactsInfoScreen> familyContactsScreenProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        return new FamilyContactsInfoPresenter_Factory(
                basicInfoInputPresenterProvider,
                familyContactsScreenProvider,
                basicInfoBizProvider);
    }
}
