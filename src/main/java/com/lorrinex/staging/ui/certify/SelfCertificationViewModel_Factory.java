/*
 * Dagger factory that builds a SelfCertificationViewModel from a business-layer provider and an
 * activity provider.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.biz.IPersonalInfoBiz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfCertificationViewModel_Factory
        implements Factory<SelfCertificationViewModel> {
    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

    private final Provider<SelfCertificationInfoActivity> activityProvider;

    public SelfCertificationViewModel_Factory(
            Provider<IPersonalInfoBiz> basicInfoBizProvider,
            Provider<SelfCertificationInfoActivity> activityProvider) {
        // These are Java assertions, so the null checks run only when assertions are enabled.
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    @Override
    public SelfCertificationViewModel get() {
        return new SelfCertificationViewModel(
                basicInfoBizProvider.get(), activityProvider.get());
    }

    /**
     * Returns a factory bound to the given providers; the providers are not read until get() is
     * called.
     */
    public static Factory<SelfCertificationViewModel> create(
            Provider<IPersonalInfoBiz> basicInfoBizProvider,
            Provider<SelfCertificationInfoActivity> activityProvider) {
        return new SelfCertificationViewModel_Factory(
                basicInfoBizProvider, activityProvider);
    }
}
