/*
 * Registers the AboutAct injector so that AndroidInjection can find it by activity class when the
 * activity asks to be injected.
 */
package com.lorrinex.staging.ui.settings.about.module;

import android.app.Activity;

import com.lorrinex.staging.ui.settings.about.AboutAct;
import com.lorrinex.staging.ui.settings.about.component.AboutActComponent;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module
public abstract class AboutActModule {

  /**
   * Adds the subcomponent builder to the multibound factory map under the AboutAct.class key;
   * Binds needs no method body.
   */
  @Binds
  @IntoMap
  @ActivityKey(AboutAct.class)
  abstract AndroidInjector.Factory<? extends Activity>
  bindYourActivityInjectorFactory(AboutActComponent.Builder builder);

}
