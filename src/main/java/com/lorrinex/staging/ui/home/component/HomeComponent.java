/*
 * Activity-scoped Dagger component that injects a HomeAct and returns it.
 */
package com.lorrinex.staging.ui.home.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.home.HomeAct;

@ActivityScope
public interface HomeComponent {
    HomeAct inject(HomeAct homeAct);
}
