/*
 * Dagger component whose inject call fills LimitAct's injected fields.
 */
package com.lorrinex.staging.act.me;

import com.lorrinex.staging.ui.ActivityScope;

@ActivityScope
public interface LimitActComponent {
    LimitAct inject(LimitAct act);
}
