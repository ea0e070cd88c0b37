/*
 * Declares the single call that injects a HomeSelfFragment within ActivityScope.
 */
package com.lorrinex.staging.ui.home.self.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.home.self.HomeSelfFragment;

@ActivityScope
public interface HomeSelfComponent {

    HomeSelfFragment inject(HomeSelfFragment fragment);
}
