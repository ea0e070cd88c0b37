/*
 * Adapts PaymentPlanModule to the Dagger Factory interface. Each get call returns the module's
 * fragment and refuses null, so PaymentPlanPresenter_Factory can pass that fragment straight into
 * the presenter constructor.
 */
package com.lorrinex.staging.ui.payment.plan.module;

import com.lorrinex.staging.ui.payment.plan.PaymentPlanFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentPlanModule_GetFragmentFactory implements Factory<PaymentPlanFragment> {
  private final PaymentPlanModule module;

  public PaymentPlanModule_GetFragmentFactory(PaymentPlanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PaymentPlanFragment get() {  
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // holds a null fragment.
    return Preconditions.checkNotNull(
        module.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor; every call wraps the given module in a new factory.
   */
  public static Factory<PaymentPlanFragment> create(PaymentPlanModule module) {  
    return new PaymentPlanModule_GetFragmentFactory(module);  
  }
}
