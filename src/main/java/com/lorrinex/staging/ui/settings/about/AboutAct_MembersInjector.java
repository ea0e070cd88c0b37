/*
 * Sets the about screen's update manager from a provider. The instance method rejects a null
 * activity with an explicit message before assigning. The static helper assigns without that check
 * and fails with a plain NullPointerException instead. Both read the provider on every call, so
 * repeated injection can swap in a new updater object.
 */
package com.lorrinex.staging.ui.settings.about;

import dagger.MembersInjector;

import com.lorrinex.staging.bus.AppUpdater;

import javax.inject.Provider;

public final class AboutAct_MembersInjector implements MembersInjector<AboutAct> {
    private final Provider<AppUpdater> updateManagerProvider;

    public AboutAct_MembersInjector(Provider<AppUpdater> updateManagerProvider) {
        assert updateManagerProvider != null;
        this.updateManagerProvider = updateManagerProvider;
    }

    @Override
    public void injectMembers(AboutAct instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.updateManager = updateManagerProvider.get();
    }

    public static MembersInjector<AboutAct> create(Provider<AppUpdater> updateManagerProvider) {
        return new AboutAct_MembersInjector(updateManagerProvider);
    }

    /**
     * Same assignment as injectMembers, for a caller that holds the activity and provider
     * directly.
     */
    public static void injectUpdateManager(
        AboutAct instance, Provider<AppUpdater> updateManagerProvider) {
        instance.updateManager = updateManagerProvider.get();
    }
}
