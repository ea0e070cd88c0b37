/*
 * Binds the dagger.android generic injector to InfoCertificationFragment; Builder is abstract and
 * declares nothing, since AndroidInjector.Builder supplies all it needs.
 */
package com.lorrinex.staging.ui.certify.component;

import com.lorrinex.staging.ui.certify.InfoCertificationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects InfoCertificationFragment; its Builder is bound into the injector map.
 */
@Subcomponent
public interface InfoCertificationFragmentComponent extends AndroidInjector<InfoCertificationFragment> {

  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<InfoCertificationFragment> {}

}
