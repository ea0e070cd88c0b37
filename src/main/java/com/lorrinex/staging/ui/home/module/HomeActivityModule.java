/*
 * Keeps the HomeActivity passed at construction and returns that same instance from its
 * activity-scoped provider method.
 */
package com.lorrinex.staging.ui.home.module;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.home.HomeActivity;

public class HomeActivityModule {
    private HomeActivity homeActivity;

    public HomeActivityModule(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @ActivityScope
    public HomeActivity provideHomeActivity() {
        return homeActivity;
    }
}
