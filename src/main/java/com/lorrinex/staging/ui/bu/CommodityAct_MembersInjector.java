/*
 * Dagger MembersInjector for CommodityAct. It fills the activity's presenter by passing the held
 * CommodityPresenter provider to MVPActivity_MembersInjector.injectPresenter.
 */
package com.lorrinex.staging.ui.bu;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.bu.presenter.CommodityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommodityAct_MembersInjector implements MembersInjector<CommodityAct> {
    private final Provider<CommodityPresenter> presenterProvider;

    public CommodityAct_MembersInjector(Provider<CommodityPresenter> presenterProvider) {
        // The assert checks only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CommodityAct> create(Provider<CommodityPresenter> presenterProvider) {
        return new CommodityAct_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CommodityAct instance) {
        // A null instance is rejected with an explicit NullPointerException instead of being
        // skipped.
        if (instance != null) {
            MVPActivity_MembersInjector.injectPresenter(instance, this.presenterProvider);
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
