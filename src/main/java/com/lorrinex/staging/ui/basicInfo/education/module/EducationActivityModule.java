/*
 * Maps EducationActivity to an injector factory so its members are injected through
 * EducationActivityComponent.
 */
package com.lorrinex.staging.ui.basicInfo.education.module;

import android.app.Activity;

import com.lorrinex.staging.ui.basicInfo.education.EducationActivity;
import com.lorrinex.staging.ui.basicInfo.education.component.EducationActivityComponent;

import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

public abstract class EducationActivityModule {

    /**
     * The component builder itself is returned as the factory, keyed by the activity class named
     * in ActivityKey.
     */
    @ActivityKey(EducationActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindYourActivityInjectorFactory(EducationActivityComponent.Builder builder);
}
