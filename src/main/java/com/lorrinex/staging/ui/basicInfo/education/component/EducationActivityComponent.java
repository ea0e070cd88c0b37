/*
 * Declares the injector type for EducationActivity, with an abstract Builder that inherits
 * AndroidInjector.Builder to assemble it.
 */
package com.lorrinex.staging.ui.basicInfo.education.component;

import com.lorrinex.staging.ui.basicInfo.education.EducationActivity;

import dagger.android.AndroidInjector;

public interface EducationActivityComponent extends AndroidInjector<EducationActivity> {
    abstract class Builder extends AndroidInjector.Builder<EducationActivity> {
    }
}
