/*
 * Dagger Factory that creates a new SocialInfoPresenter on every get(), using the
 * BasicInfoInputPresenter, SocialInfoScreen and IPersonalInfoBiz providers in that order. The
 * providers are fixed in the constructor, and create() is a static shortcut to it. No instance is
 * cached, so any sharing comes from the providers alone.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.basicInfo.SocialInfoScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialInfoPresenter_Factory implements Factory<SocialInfoPresenter> {
    private final Provider<BasicInfoInputPresenter> basicInfoInputPresenterProvider;
    private final Provider<SocialInfoScreen> socialInfoScreenProvider;
    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

    public SocialInfoPresenter_Factory(Provider<BasicInfoInputPresenter> basicInfoInputPresenterProvider, Provider<SocialInfoScreen> socialInfoScreenProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider is
        // stored and fails later in get().
        assert basicInfoInputPresenterProvider != null;
        this.basicInfoInputPresenterProvider = basicInfoInputPresenterProvider;
        assert socialInfoScreenProvider != null;
        this.socialInfoScreenProvider = socialInfoScreenProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
    }

    public static Factory<SocialInfoPresenter> create(Provider<BasicInfoInputPresenter> basicInfoInputPresenterProvider, Provider<SocialInfoScreen> socialInfoScreenProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        return new SocialInfoPresenter_Factory(basicInfoInputPresenterProvider, socialInfoScreenProvider, basicInfoBizProvider);
    }

    @Override
    public SocialInfoPresenter get() {
        // The argument order must match the SocialInfoPresenter constructor: parent presenter,
        // screen, then biz.
        return new SocialInfoPresenter(this.basicInfoInputPresenterProvider.get(), this.socialInfoScreenProvider.get(), this.basicInfoBizProvider.get());
    }
}
