/*
 * Supplies Dagger with the HandInputAct passed to its constructor, returning that same instance
 * from every providerHandInputAct call, so presenters built from it act on that activity.
 */
package com.lorrinex.staging.ui.orgcode.module;

import com.lorrinex.staging.ui.orgcode.HandInputAct;

import dagger.Module;
import dagger.Provides;

@Module
public class OrgCodeModule {

    private HandInputAct activity;

    public OrgCodeModule(HandInputAct activity) {
        this.activity = activity;
    }

    @Provides
    public HandInputAct providerHandInputAct(){
        return activity;
    }
}
