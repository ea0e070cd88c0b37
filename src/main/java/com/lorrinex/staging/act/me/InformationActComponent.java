/*
 * Dagger component whose inject call fills InformationAct's injected mReportBiz field.
 */
package com.lorrinex.staging.act.me;

import com.lorrinex.staging.ui.ActivityScope;

@ActivityScope
public interface InformationActComponent {
    InformationAct inject(InformationAct act);
}
