/*
 * Dagger factory that builds an AppUpdater from an IProfileBiz provider; get and createAppUpdater
 * return a fresh instance each time, calling provider.get() once per build.
 */
package com.lorrinex.staging.bus;

import com.lorrinex.staging.biz.IProfileBiz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdaterFactory implements Factory<AppUpdater> {
    private final Provider<IProfileBiz> provider;

    public AppUpdaterFactory(Provider<IProfileBiz> provider) {
        // Checked only when the JVM runs with assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AppUpdater get() {
        return createAppUpdater();
    }

    public static Factory<AppUpdater> create(Provider<IProfileBiz> provider) {
        return new AppUpdaterFactory(provider);
    }

    public AppUpdater createAppUpdater() {
        return new AppUpdater(provider.get());
    }
}
