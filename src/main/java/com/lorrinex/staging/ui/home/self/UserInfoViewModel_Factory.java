/*
 * Creates a new UserInfoViewModel on each get call and runs the stored members injector on it
 * before returning it.
 */
package com.lorrinex.staging.ui.home.self;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
    private final MembersInjector<UserInfoViewModel> userInfoViewModelMembersInjector;

    public UserInfoViewModel_Factory(MembersInjector<UserInfoViewModel> userInfoViewModelMembersInjector) {
        // As in the other factories, this null check runs only when assertions are enabled.
        assert userInfoViewModelMembersInjector != null;
        this.userInfoViewModelMembersInjector = userInfoViewModelMembersInjector;
    }

    @Override
    public UserInfoViewModel get() {
        // injectMembers hands back the same instance it was given, after injecting it.
        return MembersInjectors.injectMembers(
                userInfoViewModelMembersInjector, new UserInfoViewModel());
    }

    public static Factory<UserInfoViewModel> create(
            MembersInjector<UserInfoViewModel> userInfoViewModelMembersInjector) {
        return new UserInfoViewModel_Factory(userInfoViewModelMembersInjector);
    }
}
