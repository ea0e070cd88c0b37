/*
 * Sets the settings screen's view model from a provider. The instance method rejects a null
 * activity with its own message. The static helper does the same assignment without that check.
 */
package com.lorrinex.staging.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsAct_MembersInjector implements MembersInjector<SettingsAct> {
    private final Provider<SettingViewModel> modelProvider;

    public SettingsAct_MembersInjector(Provider<SettingViewModel> modelProvider) {
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(SettingsAct instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a fresh value from the provider, so injecting twice can replace the
        // model with a different object.
        instance.model = modelProvider.get();
    }

    public static MembersInjector<SettingsAct> create(Provider<SettingViewModel> modelProvider) {
        return new SettingsAct_MembersInjector(modelProvider);
    }

    public static void injectModel(
        SettingsAct instance, Provider<SettingViewModel> modelProvider) {
        // No explicit null check here: a null instance fails with a plain NullPointerException
        // from the field write.
        instance.model = modelProvider.get();
    }
}
