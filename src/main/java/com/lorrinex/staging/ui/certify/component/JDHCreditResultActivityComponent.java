/*
 * Per-activity injector for JDHCreditResultActivity; the empty abstract Builder is enough because
 * AndroidInjector.Builder already supplies seeding and building.
 */
package com.lorrinex.staging.ui.certify.component;

import com.lorrinex.staging.ui.certify.JDHCreditResultActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects JDHCreditResultActivity; its Builder is bound into the injector map.
 */
@Subcomponent
public interface JDHCreditResultActivityComponent extends AndroidInjector<JDHCreditResultActivity> {

  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<JDHCreditResultActivity> {}

}
