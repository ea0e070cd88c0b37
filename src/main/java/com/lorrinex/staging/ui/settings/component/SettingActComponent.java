/*
 * Dagger subcomponent that injects the fields of a SettingsAct instance.
 */
package com.lorrinex.staging.ui.settings.component;

import com.lorrinex.staging.ui.settings.SettingsAct;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettingActComponent extends AndroidInjector<SettingsAct> {

  /**
   * Builder that SettingActModule binds as the injector factory for SettingsAct.
   */
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<SettingsAct> {}

}
