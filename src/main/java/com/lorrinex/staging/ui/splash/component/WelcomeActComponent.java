/*
 * Dagger injector for WelcomeAct; its Builder is what WelcomeActModule binds as the factory for
 * that activity.
 */
package com.lorrinex.staging.ui.splash.component;

import com.lorrinex.staging.ui.splash.WelcomeAct;

import dagger.android.AndroidInjector;

public interface WelcomeActComponent extends AndroidInjector<WelcomeAct> {

	public abstract class Builder extends AndroidInjector.Builder<WelcomeAct> {
	}

}
