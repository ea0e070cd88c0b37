/*
 * Activity-scoped Dagger component that injects a HomeActivity and returns it.
 */
package com.lorrinex.staging.ui.home.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.home.HomeActivity;

@ActivityScope
public interface HomeActivityComponent {
    HomeActivity Inject(HomeActivity homeActivity);
}
