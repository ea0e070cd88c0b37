/*
 * Builds AddressInfoPresenter instances from four providers, one per constructor argument. Each
 * get() pulls a value from every provider and constructs a new presenter, so any sharing depends
 * on how those providers are scoped.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.basicInfo.AddressInfoScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressInfoPresenter_Factory implements Factory<AddressInfoPresenter> {
    /**
     * Providers are held rather than values, so nothing is resolved until get() runs.
     */
    private final Provider<BasicInfoInputPresenter> basicInfoInputPresenterProvider;

    private final Provider<AddressInfoScreen> addressInfoScreenProvider;

    private final Provider<IListBiz> resourceBizProvider;

    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

    public AddressInfoPresenter_Factory(
            Provider<BasicInfoInputPresenter> basicInfoInputPresenterProvider,
            Provider<AddressInfoScreen> addressInfoScreenProvider,
            Provider<IListBiz> resourceBizProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        // Each assert here only checks when Java assertions are enabled.
        assert basicInfoInputPresenterProvider != null;
        this.basicInfoInputPresenterProvider = basicInfoInputPresenterProvider;
        assert addressInfoScreenProvider != null;
        this.addressInfoScreenProvider = addressInfoScreenProvider;
        assert resourceBizProvider != null;
        this.resourceBizProvider = resourceBizProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
    }

    /**
     * Providers are read in constructor parameter order: flow presenter, screen, list business
     * object, then personal-info business object.
     */
    @Override
    public AddressInfoPresenter get() {
        return new AddressInfoPresenter(
                basicInfoInputPresenterProvider.get(),
                addressInfoScreenProvider.get(),
                resourceBizProvider.get(),
                basicInfoBizProvider.get());
    }

    /**
     * Static entry point that wraps the same four providers and does no work beyond the
     * constructor.
     */
    public static Factory<AddressInfoPresenter> create(
            Provider<BasicInfoInputPresenter> basicInfoInputPresenterProvider,
            Provider<AddressInfoScreen> addressInfoScreenProvider,
            Provider<IListBiz> resourceBizProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        return new AddressInfoPresenter_Factory(
                basicInfoInputPresenterProvider,
                addressInfoScreenProvider,
                resourceBizProvider,
                basicInfoBizProvider);
    }
}
