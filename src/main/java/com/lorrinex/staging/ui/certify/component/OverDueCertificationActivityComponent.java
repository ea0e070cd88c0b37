/*
 * Dagger generates this subcomponent's implementation; it adds nothing to AndroidInjector, so its
 * only job is injecting the members of OverDueCertificationInfoActivity.
 */
package com.lorrinex.staging.ui.certify.component;

import com.lorrinex.staging.ui.certify.OverDueCertificationInfoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects OverDueCertificationInfoActivity; its Builder is bound into the injector map.
 */
@Subcomponent
public interface OverDueCertificationActivityComponent extends AndroidInjector<OverDueCertificationInfoActivity> {

  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<OverDueCertificationInfoActivity> {}

}
