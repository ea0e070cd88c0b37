/*
 * Registers the SettingsAct injector so that AndroidInjection can find it by activity class when
 * the activity asks to be injected.
 */
package com.lorrinex.staging.ui.settings.module;

import android.app.Activity;

import com.lorrinex.staging.ui.settings.SettingsAct;
import com.lorrinex.staging.ui.settings.component.SettingActComponent;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module
public abstract class SettingActModule {

  /**
   * Adds the subcomponent builder to the multibound factory map under the SettingsAct.class key;
   * Binds needs no method body.
   */
  @Binds
  @IntoMap
  @ActivityKey(SettingsAct.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindYourActivityInjectorFactory(SettingActComponent.Builder builder);

}
