/*
 * Makes a new SettingViewModel on each get() from whatever the screen and account-business
 * providers return at that moment. Unlike the presenter factory, it runs no member injection after
 * construction, so the view model gets its dependencies only through its constructor.
 */
package com.lorrinex.staging.ui.settings;

import dagger.internal.Factory;

import com.lorrinex.staging.biz.ICallbackBiz;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
    private final Provider<SettingsAct> actProvider;
    private final Provider<ICallbackBiz> accountBizProvider;

    public SettingViewModel_Factory(
        Provider<SettingsAct> actProvider, Provider<ICallbackBiz> accountBizProvider) {
        assert actProvider != null;
        this.actProvider = actProvider;
        assert accountBizProvider != null;
        this.accountBizProvider = accountBizProvider;
    }

    @Override
    public SettingViewModel get() {
        return new SettingViewModel(actProvider.get(), accountBizProvider.get());
    }

    public static Factory<SettingViewModel> create(
        Provider<SettingsAct> actProvider, Provider<ICallbackBiz> accountBizProvider) {
        return new SettingViewModel_Factory(actProvider, accountBizProvider);
    }
}
