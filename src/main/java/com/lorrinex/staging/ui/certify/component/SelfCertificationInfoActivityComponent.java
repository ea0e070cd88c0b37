/*
 * An empty subcomponent over AndroidInjector, like the other certification injectors, whose
 * Builder takes the SelfCertificationInfoActivity instance and builds the injector for it.
 */
package com.lorrinex.staging.ui.certify.component;

import com.lorrinex.staging.ui.certify.SelfCertificationInfoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects SelfCertificationInfoActivity; its Builder is bound into the injector map.
 */
@Subcomponent
public interface SelfCertificationInfoActivityComponent extends AndroidInjector<SelfCertificationInfoActivity> {

  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<SelfCertificationInfoActivity> {}

}
