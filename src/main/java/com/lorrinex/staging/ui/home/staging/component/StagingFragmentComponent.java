/*
 * Injection contract that fills a StagingFragment's presenter field and returns the fragment.
 */
package com.lorrinex.staging.ui.home.staging.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.home.staging.StagingFragment;

@ActivityScope
public interface StagingFragmentComponent {
    StagingFragment inject(StagingFragment stagingFragment);
}
