/*
 * Builds a new IDCardInfoPresenter on every get() call by taking one value from each of three
 * Providers, in this order: the BasicInfoInputPresenter, the IDCardInfoScreen and the
 * IPersonalInfoBiz. The providers are fixed in the constructor, and create() is only a static
 * shortcut to that constructor. The factory keeps no instance of its own, so whether presenters
 * share any dependency depends entirely on what the providers return.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IDCardInfoPresenter_Factory implements Factory<IDCardInfoPresenter> {
    private final Provider<BasicInfoInputPresenter> basicInfoInputActPresenterProvider;
    private final Provider<IDCardInfoScreen> screenProvider;
    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

    public IDCardInfoPresenter_Factory(Provider<BasicInfoInputPresenter> basicInfoInputActPresenterProvider, Provider<IDCardInfoScreen> screenProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        // These asserts check only when the JVM runs with assertions enabled; otherwise a null
        // provider is stored and fails with a NullPointerException on the first get().
        assert basicInfoInputActPresenterProvider != null;
        this.basicInfoInputActPresenterProvider = basicInfoInputActPresenterProvider;
        assert screenProvider != null;
        this.screenProvider = screenProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
    }

    public static Factory<IDCardInfoPresenter> create(Provider<BasicInfoInputPresenter> basicInfoInputActPresenterProvider, Provider<IDCardInfoScreen> screenProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        return new IDCardInfoPresenter_Factory(basicInfoInputActPresenterProvider, screenProvider, basicInfoBizProvider);
    }

    @Override
    public IDCardInfoPresenter get() {
        // All three providers are asked again on each call, so two calls give two separate
        // presenters.
        return new IDCardInfoPresenter(this.basicInfoInputActPresenterProvider.get(), this.screenProvider.get(), this.basicInfoBizProvider.get());
    }
}
