/*
 * Sets the package-private presenter field of a MyMainCardActivity from a Dagger provider, asking
 * the provider anew on every injection. injectMembers and the static injectPresenter make the same
 * assignment, but only injectMembers checks the activity for null first.
 */
package com.lorrinex.staging.ui.bankCard.changeCard;

import com.lorrinex.staging.ui.bankCard.changeCard.presenter.MyMainCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMainCardActivity_MembersInjector implements MembersInjector<MyMainCardActivity> {
    private final Provider<MyMainCardPresenter> presenterProvider;

    public MyMainCardActivity_MembersInjector(Provider<MyMainCardPresenter> presenterProvider) {
        // Asserts fire only with assertions enabled, so this is not a guaranteed null check.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyMainCardActivity> create(Provider<MyMainCardPresenter> presenterProvider) {
        return new MyMainCardActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            MyMainCardActivity instance, Provider<MyMainCardPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(MyMainCardActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
