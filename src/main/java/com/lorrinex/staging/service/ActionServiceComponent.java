package com.lorrinex.staging.service;

import com.lorrinex.staging.ui.ActivityScope;

@ActivityScope
public interface ActionServiceComponent {

    /**
     * ActionService.onCreate calls this to fill reporter and registration. The same instance is
     * returned.
     */
    ActionService inject(ActionService actionService);
	
}
