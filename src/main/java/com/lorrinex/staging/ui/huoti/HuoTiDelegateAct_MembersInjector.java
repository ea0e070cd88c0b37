/*
 * Dagger members injector for HuoTiDelegateAct. It keeps the presenter provider and, on
 * injectMembers, hands it to the MVPActivity base injector, which fills the presenter declared in
 * the base class.
 */
package com.lorrinex.staging.ui.huoti;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.huoti.presenter.HuoTiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuoTiDelegateAct_MembersInjector implements MembersInjector<HuoTiDelegateAct> {
    private final Provider<HuoTiPresenter> presenterProvider;

    public HuoTiDelegateAct_MembersInjector(Provider<HuoTiPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HuoTiDelegateAct> create(
            Provider<HuoTiPresenter> presenterProvider) {
        return new HuoTiDelegateAct_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HuoTiDelegateAct instance) {
        // A null activity is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
