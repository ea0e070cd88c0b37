/*
 * Holds the fragment it was built with and returns that same instance, so anything that needs a
 * StagingFragment receives the live fragment.
 */
package com.lorrinex.staging.ui.home.staging.module;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.home.staging.StagingFragment;

public class StagingFragmentModule {
    private final StagingFragment stagingFragment;

    public StagingFragmentModule(StagingFragment stagingFragment) {
        this.stagingFragment = stagingFragment;
    }

    @ActivityScope
    public StagingFragment providerStagingFragment() {
        return stagingFragment;
    }


}
