/*
 * Sets a BasicInfoInputAct's presenter field from a provider, which is asked for a value on each
 * injection. The instance method rejects a null activity, while the static helper assigns directly
 * without that check.
 */
package com.lorrinex.staging.ui.basicInfo;

import com.lorrinex.staging.ui.basicInfo.presenter.BasicInfoInputPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicInfoInputAct_MembersInjector implements MembersInjector<BasicInfoInputAct> {

    private final Provider<BasicInfoInputPresenter> mBasicInputPresenterProvider;

    public BasicInfoInputAct_MembersInjector(Provider<BasicInfoInputPresenter> mBasicInputPresenterProvider) {
        assert mBasicInputPresenterProvider != null;
        this.mBasicInputPresenterProvider = mBasicInputPresenterProvider;
    }

    @Override
    public void injectMembers(BasicInfoInputAct instance) {
        // A null target fails with an explicit NullPointerException before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mBasicInputPresenter = mBasicInputPresenterProvider.get();
    }

    public static MembersInjector<BasicInfoInputAct> create(Provider<BasicInfoInputPresenter> mBasicInputPresenterProvider) {
        return new BasicInfoInputAct_MembersInjector(mBasicInputPresenterProvider);
    }

    /**
     * Static helper that assigns the field directly, with no null check on the instance.
     */
    public static void injectMBasicInputPresenter(BasicInfoInputAct instance, Provider<BasicInfoInputPresenter> mBasicInputPresenterProvider) {
        instance.mBasicInputPresenter = mBasicInputPresenterProvider.get();
    }
}
