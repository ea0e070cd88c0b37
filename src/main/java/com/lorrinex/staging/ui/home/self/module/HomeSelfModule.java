/*
 * Stores the fragment passed at construction and returns that same instance from its
 * activity-scoped provider method.
 */
package com.lorrinex.staging.ui.home.self.module;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.home.self.HomeSelfFragment;

public class HomeSelfModule {
    private HomeSelfFragment mHomeSelfFragment;
    public HomeSelfModule(HomeSelfFragment fragment) {
        mHomeSelfFragment = fragment;
    }

    @ActivityScope
    public HomeSelfFragment providerHomeSelfFragment() {
        return mHomeSelfFragment;
    }
}
