/*
 * Holds the BasicInfoInputAct given at construction and returns that same instance, marked with
 * ActivityScope, whenever the activity is requested as a dependency.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;

public class BasicInfoInputModule {


    private final BasicInfoInputAct mBasicInfoInputAct;

    public BasicInfoInputModule(BasicInfoInputAct poListAct) {
        mBasicInfoInputAct = poListAct;
    }

    @ActivityScope
    public BasicInfoInputAct provideBasicInfoInputAct(){
        return mBasicInfoInputAct;
    }
}
