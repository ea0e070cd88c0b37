/*
 * Keeps the HomeAct passed at construction and returns that same instance from its activity-scoped
 * provider method.
 */
package com.lorrinex.staging.ui.home.module;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.home.HomeAct;

public class HomeModule {
    private final HomeAct mHomeAct;

    public HomeModule(HomeAct homeAct) {
        super();
        this.mHomeAct = homeAct;
    }

    @ActivityScope
    public HomeAct providerHomeAct() {
        return mHomeAct;
    }

}
