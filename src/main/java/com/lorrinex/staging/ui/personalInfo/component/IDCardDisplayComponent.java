/*
 * Activity-scoped injector contract: passing an IDCardDisplayAct to inject fills its injectable
 * members.
 */
package com.lorrinex.staging.ui.personalInfo.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.personalInfo.IDCardDisplayAct;

@ActivityScope
public interface IDCardDisplayComponent {
    IDCardDisplayAct inject(IDCardDisplayAct activity);
}
