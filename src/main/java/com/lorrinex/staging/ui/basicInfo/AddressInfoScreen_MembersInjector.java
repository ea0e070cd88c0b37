/*
 * Sets an AddressInfoScreen's presenter field from a provider, which is asked for a value on each
 * injection. The instance method rejects a null screen, while the static helper assigns directly
 * without that check.
 */
package com.lorrinex.staging.ui.basicInfo;

import com.lorrinex.staging.ui.basicInfo.presenter.AddressInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressInfoScreen_MembersInjector implements MembersInjector<AddressInfoScreen> {

    private final Provider<AddressInfoPresenter> mAddressInfoPresenterProvider;

    public AddressInfoScreen_MembersInjector(Provider<AddressInfoPresenter> mAddressInfoPresenterProvider) {
        assert mAddressInfoPresenterProvider != null;
        this.mAddressInfoPresenterProvider = mAddressInfoPresenterProvider;
    }

    @Override
    public void injectMembers(AddressInfoScreen instance) {
        // A null target fails with an explicit NullPointerException before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mAddressInfoPresenter = mAddressInfoPresenterProvider.get();
    }

    public static MembersInjector<AddressInfoScreen> create(Provider<AddressInfoPresenter> mAddressInfoPresenterProvider) {
        return new AddressInfoScreen_MembersInjector(mAddressInfoPresenterProvider);
    }

    /**
     * Static helper that assigns the field directly, with no null check on the instance.
     */
    public static void injectMAddressInfoPresenter(AddressInfoScreen instance, Provider<AddressInfoPresenter> mAddressInfoPresenterProvider) {
        instance.mAddressInfoPresenter = mAddressInfoPresenterProvider.get();
    }
}
