package com.lorrinex.staging.act.staging;

import com.lorrinex.staging.ui.ActivityScope;

@ActivityScope
public interface AuditDataAuthorizeActComponent {
	/**
	 * Fills the activity's injected biz fields and returns the same activity.
	 */
	AuditDataAuthorizeAct inject(AuditDataAuthorizeAct activity);
}
