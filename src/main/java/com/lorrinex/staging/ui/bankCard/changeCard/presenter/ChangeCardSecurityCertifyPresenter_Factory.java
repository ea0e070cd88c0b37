/*
 * Builds ChangeCardSecurityCertifyPresenter instances for Dagger from three providers, one for
 * each constructor argument. The constructor keeps the providers, and the static create simply
 * wraps it. On every call, get asks each provider for a value and passes them in constructor
 * order: activity, then resourceBiz, then basicInfoBiz. Each call therefore yields a new
 * presenter.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.presenter;

import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.bankCard.changeCard.ChangeCardSecurityCertifyActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCardSecurityCertifyPresenter_Factory implements
        Factory<ChangeCardSecurityCertifyPresenter> {
    private final Provider<ChangeCardSecurityCertifyActivity> activityProvider;
    private final Provider<IListBiz> resourceBizProvider;
    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

    public ChangeCardSecurityCertifyPresenter_Factory(
            Provider<ChangeCardSecurityCertifyActivity> activityProvider,
            Provider<IListBiz> resourceBizProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // fails later, inside get.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert resourceBizProvider != null;
        this.resourceBizProvider = resourceBizProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
    }

    public static Factory<ChangeCardSecurityCertifyPresenter> create(
            Provider<ChangeCardSecurityCertifyActivity> activityProvider,
            Provider<IListBiz> resourceBizProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        return new ChangeCardSecurityCertifyPresenter_Factory(activityProvider,
                resourceBizProvider, basicInfoBizProvider);
    }

    /**
     * Nothing is cached here, so any single instance per activity scope depends on how the caller
     * uses get.
     */
    @Override
    public ChangeCardSecurityCertifyPresenter get() {
        return new ChangeCardSecurityCertifyPresenter(activityProvider.get(),
                resourceBizProvider.get(), basicInfoBizProvider.get());
    }
}
