/*
 * Dagger subcomponent that injects the fields of an AboutAct instance.
 */
package com.lorrinex.staging.ui.settings.about.component;

import com.lorrinex.staging.ui.settings.about.AboutAct;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AboutActComponent extends AndroidInjector<AboutAct> {

  /**
   * Builder that AboutActModule binds as the injector factory for AboutAct.
   */
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<AboutAct> {}

}
