/*
 * Declares WelcomeActComponent.Builder as the injector factory for WelcomeAct, under that
 * activity's @ActivityKey in Dagger Android's per-activity factory map.
 */
package com.lorrinex.staging.ui.splash.module;

import android.app.Activity;

import com.lorrinex.staging.ui.splash.WelcomeAct;
import com.lorrinex.staging.ui.splash.component.WelcomeActComponent;

import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;

public abstract class WelcomeActModule {
	@ActivityKey(WelcomeAct.class)
	abstract AndroidInjector.Factory<? extends Activity> bindYourActivityInjectorFactory(WelcomeActComponent.Builder builder);

}
